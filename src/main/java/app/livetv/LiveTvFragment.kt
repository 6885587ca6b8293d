package app.livetv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.actions.ItemClickListener
import com.jalralio.R

/**
 * The live-TV channel toggle under the player: a circle the reader drags along a track to one of the
 * three channels. The channel's position goes to [listener] (the video screen, which plays it); the
 * first channel plays once the toggle is laid out. While [isBusy] the screen has taken the toggle's
 * touch listener away.
 */
class LiveTvFragment : Fragment(), DragTouchListener.DragCallback {

    companion object {
        @JvmStatic
        var listener: ItemClickListener? = null
    }

    @JvmField
    var isBusy = false
    private var channel = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_live_tv, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post { listener?.onItemClicked(channel) }
    }

    override fun onDragStart(view: View, scaleIndicator: View) = Unit

    /** The channel is the third of the track the circle's centre was let go in. */
    override fun onDragEnd(view: View, scaleIndicator: View) {
        val track = view.parent as View
        val position = ((view.x + view.width / 2f) * 3 / track.width).toInt().coerceIn(0, 2)
        if (position != channel) {
            channel = position
            listener?.onItemClicked(position)
        }
    }
}
