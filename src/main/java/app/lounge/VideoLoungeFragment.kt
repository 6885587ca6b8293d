package app.lounge

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.res.ViewIds
import app.ui.navigation.ResumeListener
import app.util.doOnEnd
import app.util.toHtml
import com.jalralio.R
import com.jalralio.RepublicApplication
import com.jalralio.domain.entities.Lounge
import com.taboola.android.TaboolaWidget
import org.parceler.Parcels

/**
 * A video lounge page: the lounge's picture and headline with the Taboola widget below. Like the
 * other pages, its bar runs 8 s while the page is shown and then moves the lounge on; a tap on the
 * right half moves on, on the left half back.
 */
class VideoLoungeFragment : Fragment() {

    var taboolaWidget: TaboolaWidget? = null
    var contentFetched = false
    var fetchPending = false
    private var progressAnimator: ObjectAnimator? = null

    private val lounge: Lounge
        get() = Parcels.unwrap(requireArguments().getParcelable<Parcelable>("data"))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_lounge, container, false)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appComponent = RepublicApplication.from(requireContext()).appComponent
        appComponent.createLoungeSubcomponent().load(
            appComponent.cacheRef.get().getStoriesPromoLargeUrl() + lounge.image,
            view.findViewById<ImageView>(ViewIds.ivLounge), R.drawable.placeholder_img_big_card
        )
        view.findViewById<TextView>(ViewIds.tvTitle).text = lounge.headline.toHtml()
        view.findViewById<View>(ViewIds.flParent).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val pager = parentFragment as ResumeListener
                if (event.rawX > resources.displayMetrics.widthPixels / 2) pager.onResumed() else pager.onPaused()
            }
            true
        }
        taboolaWidget = TaboolaWidget(requireActivity()).also {
            view.findViewById<ScrollView>(ViewIds.taboola_scrollview).addView(it)
        }
        // A fetch asked for before the widget existed is served now.
        if (fetchPending) {
            fetchPending = false
            taboolaWidget?.fetchContent()
            contentFetched = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint && progressAnimator == null) {
            progressAnimator = ObjectAnimator.ofInt(view?.findViewById<ProgressBar>(ViewIds.pbLounge), "progress", 0, 100).apply {
                interpolator = LinearInterpolator()
                duration = 8000L
                doOnEnd(this) { (parentFragment as? ResumeListener)?.onResumed() }
                start()
            }
        } else {
            resumeFragment()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed && isVisibleToUser) {
            onResume()
        } else {
            // Leaving the page drops the bar, so it runs from 0 when the page is shown again.
            progressAnimator?.removeAllListeners()
            progressAnimator?.cancel()
            progressAnimator = null
            view?.findViewById<ProgressBar>(ViewIds.pbLounge)?.progress = 0
        }
    }

    /** Lets a paused bar run on. */
    fun resumeFragment() {
        progressAnimator?.takeIf { it.isPaused }?.resume()
    }

    override fun onPause() {
        progressAnimator?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        taboolaWidget?.stopLoading()
        taboolaWidget = null
        super.onDestroyView()
    }
}
