/*
 * Handles clicks on a video player screen, choosing one of eight actions by `kind` and casting
 * `target` to `VideoPlayerFragment` in each branch. Kinds 0, 1 and 4 notify the host listener to
 * skip. Kind 2 pauses and refreshes the host, and kind 3 toggles play/pause. Kinds 4 and 5 restart
 * from the beginning and swap the replay buttons for the play/pause controls, and kind 6
 * reinitializes the player. Kind 7 builds a quality menu from the player's current video track
 * groups and shows it above the clicked icon. Every menu handler is built with the fragment's
 * `controlsPopup` object, which holds the popup window and the selected index.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import app.news.ui.VideoPlayerFragment
import app.player.quality.DismissHandler
import app.player.quality.PopupClickHandler
import app.player.quality.QualityClickListener
import app.player.quality.TrackLabel
import app.res.ViewIds
import app.util.hide
import app.util.show
import com.google.android.exoplayer2.source.TrackGroupArray
import com.jalralio.R

/**
 * `kind` is fixed at construction and picks the branch in `onClick`. For every handled kind,
 * `target` must be a `VideoPlayerFragment`, or the cast throws `ClassCastException`.
 */
class PlayerClickListener(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as VideoPlayerFragment
                fragment.hostListener?.onSkip()
            }
            1 -> {
                val fragment = target as VideoPlayerFragment
                fragment.hostListener?.onSkip()
            }
            2 -> {
                val fragment = target as VideoPlayerFragment
                fragment.pausePlayback()
                fragment.host?.refresh()
            }
            3 -> {
                val fragment = target as VideoPlayerFragment
                fragment.analytics?.run {
                    // The label is read before the toggle below, so a selected icon logs Play and
                    // an unselected one logs Pause.
                    val selected = (fragment.findCachedView(ViewIds.ivPlayPause) as ImageView).isSelected
                    trackEvent("Player", "Click", if (selected) "Play" else "Pause")
                }
                (fragment.findCachedView(ViewIds.ivPlayPause) as ImageView?)?.let {
                    it.isSelected = !(fragment.findCachedView(ViewIds.ivPlayPause) as ImageView).isSelected
                }
                // The icon state is read after the toggle, and selected means paused. For example,
                // an unselected icon becomes selected, so `playWhenReady` is set to false and
                // playback stops.
                fragment.player?.setPlayWhenReady(!(fragment.findCachedView(ViewIds.ivPlayPause) as ImageView).isSelected)
                fragment.player?.getPlayWhenReady()
            }
            4 -> {
                val fragment = target as VideoPlayerFragment
                // Besides notifying the host, replay hides both replay buttons and shows the
                // play/pause controls. Kind 5 does the same without the host call.
                fragment.hostListener?.onSkip()
                (fragment.findCachedView(ViewIds.ivReplay) as ImageButton?)
                    ?.let { it.hide() }
                (fragment.findCachedView(ViewIds.exo_replay) as ImageButton?)
                    ?.let { it.hide() }
                // Seeking to 0 and then setting `playWhenReady` restarts the video from its start,
                // whether or not it had ended.
                fragment.player?.seekTo(0L)
                fragment.player?.setPlayWhenReady(true)
                (fragment.findCachedView(ViewIds.ivPlayPause) as ImageView?)
                    ?.let { it.show() }
                (fragment.findCachedView(ViewIds.rl_play_pause) as RelativeLayout?)
                    ?.let { it.show() }
                fragment.analytics?.trackEvent("Player", "Click", "Replay")
            }
            5 -> {
                val fragment = target as VideoPlayerFragment
                (fragment.findCachedView(ViewIds.exo_replay) as ImageButton?)
                    ?.let { it.hide() }
                fragment.player?.seekTo(0L)
                fragment.player?.setPlayWhenReady(true)
                (fragment.findCachedView(ViewIds.rl_play_pause) as RelativeLayout?)
                    ?.let { it.show() }
                (fragment.findCachedView(ViewIds.ivReplay) as ImageButton?)
                    ?.let { it.hide() }
                (fragment.findCachedView(ViewIds.ivPlayPause) as ImageView?)
                    ?.let { it.show() }
                fragment.analytics?.trackEvent("Player", "Click", "Replay")
            }
            6 -> {
                val fragment = target as VideoPlayerFragment
                fragment.initializePlayer()
            }
            7 -> {
                val fragment = target as VideoPlayerFragment
                fragment.analytics?.trackEvent("Player", "Click", "Video Quality Icon")
                // Apart from the analytics event, nothing happens when `controlsPopup` is null.
                // `v` must be the clicked `ImageView`. `width1` is 35dp in pixels and serves as
                // the height of one menu row when placing the popup.
                fragment.controlsPopup?.let { player ->
                    val width1 =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            35f,
                            (v as ImageView).context.resources.displayMetrics
                        )

                    val vi = v.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val item = vi.inflate(R.layout.layout_quality_control, null)
                    // The popup is focusable and wraps its content. It is stored on
                    // `controlsPopup`, the object that the dismiss and click handlers below are
                    // built with, and the `!!` on the next line relies on this assignment.
                    player.popupWindow = PopupWindow(
                        item, // the popup view
                        LinearLayout.LayoutParams.WRAP_CONTENT, // width
                        LinearLayout.LayoutParams.WRAP_CONTENT, // height
                        true // focusable
                    )
                    player.popupWindow!!.
                        setOnDismissListener(DismissHandler(player))

                    var qualities = ArrayList<TrackLabel>()

                    // When mapped track info is null, the list stays empty and only the Auto row
                    // appears. `trackSelector` and `player` are dereferenced with `!!`, so either
                    // being null throws.
                    val trackInfo = player.trackSelector!!.currentMappedTrackInfo
                    if (trackInfo != null) {
                        var trackGroups: TrackGroupArray? = null
                        var videoRendererIndex: Int = 0
                        // Picks the first renderer of type 2 that has at least one track group. If
                        // a type-2 renderer has none, the search continues but `trackGroups` keeps
                        // that empty array. `videoRendererIndex` stays 0 when no renderer matches.
                        for (i in 0 until trackInfo.rendererCount) {
                            if (player
                                    .player!!
                                    .getRendererType(i) == 2) {
                                trackGroups = trackInfo.getTrackGroups(i)
                                if (trackGroups.length > 0) {
                                    videoRendererIndex = i
                                    break
                                }
                            }
                        }
                        if (trackGroups != null) {
                            // Adds one `TrackLabel` per track of every group, in group-then-track
                            // order. A label's position in this list is the index compared with
                            // `selectedIndex` below.
                            for (trackGroup in 0 until trackGroups.length) {
                                for (track in 0 until trackGroups.get(trackGroup).length) {
                                    qualities.add(
                                        TrackLabel(
                                            trackGroups,
                                            videoRendererIndex,
                                            trackGroup,
                                            track
                                        )
                                    )
                                }
                            }
                        }
                    }
                    qualities = ArrayList(qualities)

                    // `oldHeight` starts with one row for Auto and gains one row height per track
                    // in the loop below.
                    var oldHeight = width1
                    var qualityItem = vi.inflate(R.layout.adapter_quality_control, item as ViewGroup, false)
                    (qualityItem.findViewById<View>(R.id.title) as TextView)
                        .text = "Auto"
                    // A `selectedIndex` of -1 marks Auto as the current choice, so its title gets
                    // the highlight color.
                    if (player.selectedIndex == -1) {
                        (qualityItem.findViewById<View>(R.id.title) as TextView)
                            .setTextColor(Color.parseColor("#E60000"))
                    }

                    // The Auto row has no tag and its listener sits on the row itself. Track rows
                    // instead carry their `TrackLabel` as tag and put their listener on the
                    // `llQualityItem` child.
                    qualityItem.setOnClickListener(PopupClickHandler(player))
                    (item.findViewById<View>(R.id.llContainer) as LinearLayout)
                        .addView(qualityItem)

                    qualities.forEachIndexed { index, track ->
                        oldHeight += width1
                        qualityItem = vi.inflate(R.layout.adapter_quality_control, item, false)
                        (qualityItem.findViewById<View>(R.id.title) as TextView)
                            .text = track.toString()
                        qualityItem.tag = track
                        if (player.selectedIndex == index) {
                            (qualityItem.findViewById<View>(R.id.title) as TextView)
                                .setTextColor(Color.parseColor("#E60000"))
                        }
                        (item.findViewById<View>(R.id.llContainer) as LinearLayout)
                            .addView(qualityItem)
                        qualityItem.findViewById<View>(R.id.llQualityItem)
                            .setOnClickListener(QualityClickListener(player, item))
                    }

                    // The negative y offset lifts the popup by the menu height plus the anchor
                    // height, so it opens above the icon. For example, 3 tracks at 35px per row
                    // and a 40px icon give 4*35+40 = 180, an offset of -180.
                    val newHeight1 = (oldHeight + v.height).toInt()
                    player.popupWindow?.showAsDropDown(
                        v, 0, -1 * newHeight1,
                        Gravity.START
                    )
                }

            }
            else -> throw NullPointerException()

        }
    }
}
