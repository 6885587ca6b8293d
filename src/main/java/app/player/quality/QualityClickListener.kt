package app.player.quality

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import android.view.View
import android.widget.LinearLayout
import com.jalralio.R

class QualityClickListener(private val fragment: TrackPopup, private val anchor: View) : View.OnClickListener {

    override fun onClick(v: View) {
        val container = anchor.findViewById<View>(R.id.llContainer) as LinearLayout
        val innerIndex = container.indexOfChild(v)
        // The container's first child is not an item, so item positions start at 1. A view outside
        // the container gives -1 here and so -2.
        val popupIndex = innerIndex - 1

        fragment.selectedIndex = popupIndex
        val tun = v.tag as TrackLabel

        run {
            val trackSelector: DefaultTrackSelector = fragment.trackSelector!!
            val builder = trackSelector.buildUponParameters()
            val selectionOverride = DefaultTrackSelector.SelectionOverride(tun.groupIndex, tun.trackIndex)
            // Store the override for this renderer and track group
            // Writes only when no equal override is stored for these groups, so tapping the same
            // quality again leaves the map as it is.
            builder.setSelectionOverride(tun.rendererIndex, tun.groups, selectionOverride)
            // Build the new parameters and apply them; a change invalidates the current track selection
            // The listener is told only when the stored parameters differ from the previous ones.
            trackSelector.setParameters(builder)
        }

        fragment.popupWindow?.dismiss()
    }
}
