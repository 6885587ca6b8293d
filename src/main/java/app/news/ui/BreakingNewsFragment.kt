/*
 * Shows a breaking-news banner whose body and tag the presenter fills in through showNews, and
 * slides that banner in and out with two animations loaded in onViewCreated. injectComponent
 * builds the presenter from the repository graph, and onPause disposes the presenter's
 * subscription. Banner clicks go to BreakingNewsClickListener, and openArticle hands the link to
 * the host LoungeView, which is held only between onAttach and onDetach.
 */
package app.news.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import app.model.news.BreakingNewsState
import app.presenter.story.BreakingNewsPresenter
import app.di.ApplicationComponent
import app.di.AppComponent
import app.ui.base.ResultFragment
import app.view.LoungeView
import app.view.story.BreakingNewsView
import app.util.hide
import app.util.isVisible
import app.util.show
import app.util.toHtml
import com.jalralio.R

class BreakingNewsFragment : ResultFragment<BreakingNewsState, BreakingNewsView, BreakingNewsPresenter>(), BreakingNewsView {

    private var listener: LoungeView? = null
    /**
     * Both animations are loaded in onViewCreated and stay null until then; every
     * hideWithAnimation call reuses the same slide-out instance.
     */
    private var slideInAnimation: Animation? = null
    private var slideOutAnimation: Animation? = null

    override fun getModel(): BreakingNewsState =BreakingNewsState()
    /**
     * Opening an article is passed to the host as a share request; with no listener attached the
     * call does nothing.
     */
    override fun openArticle(url: String, title: String) {
        listener?.shareUrl(url, title)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement LoungeView, or attaching throws ClassCastException.
        listener = context as LoungeView
    }

    override fun showNews(news: String, tag: String) {
        val tvBody = requireView().findViewById<TextView>(R.id.tvBody)
        tvBody.text = news.toHtml()


        // When the tag's HTML form trims to nothing, the banner shows the fixed breaking_news
        // string instead of an empty tag.
        val content = tag.toHtml()
        val tvTag = requireView().findViewById<TextView>(R.id.tvTag)
        if (content.trim().isNotEmpty()) {
            tvTag.text = tag.toHtml()
        } else {
            tvTag.text = resources.getString(R.string.breaking_news)
        }
        // A TextView only runs marquee scrolling while it is selected, so this lets a
        // marquee-ellipsized body scroll.
        tvBody.isSelected = true
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        // Throws ClassCastException when the component passed in is not an AppComponent.
        val demoAppSubcomponent = applicationComponent as AppComponent
        val breakingNewsRepository = demoAppSubcomponent.createRepositoryGraph()

        presenter = BreakingNewsPresenter(breakingNewsRepository)
    }

    override fun onPause() {
        // Ends the presenter's subscription when the fragment pauses; if the presenter has no
        // subscription yet, nothing is disposed.
        super.onPause()
        (presenter as BreakingNewsPresenter).subscription?.dispose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_breaking_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        slideInAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_left)
        slideOutAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_right)


        val llParentBreakingNews = requireView().findViewById<RelativeLayout>(R.id.llParentBreakingNews)
        llParentBreakingNews.setOnClickListener(BreakingNewsClickListener(this))
    }

    override fun showWithAnimation() {
        val llParentBreakingNews =
            requireView().findViewById<RelativeLayout>(R.id.llParentBreakingNews)
        // The visibility check keeps repeated calls from restarting the slide-in on a banner that
        // is already showing.
        if (!llParentBreakingNews.isVisible()) {
            llParentBreakingNews.show()
            llParentBreakingNews.startAnimation(slideInAnimation)
        }
    }

    override fun hideWithAnimation() {
        // Posts the work to the UI thread, so callers on other threads can use it; with no
        // activity attached nothing happens.
        activity?.runOnUiThread {
            val llParentBreakingNews = requireView().findViewById<RelativeLayout>(R.id.llParentBreakingNews)
            if (llParentBreakingNews.isVisible()) {
                llParentBreakingNews.startAnimation(slideOutAnimation)
                // Each call sets a new listener on the shared animation and replaces the previous
                // one; the banner is hidden only in onAnimationEnd, so it stays on screen while it
                // slides out.
                slideOutAnimation?.setAnimationListener( object: Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                        //not implemented
                    }
                    override fun onAnimationEnd(animation: Animation?) {
                        val llParentBreakingNews =
                            requireView().findViewById<RelativeLayout>(R.id.llParentBreakingNews)
                        llParentBreakingNews.hide()
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        //not implemented
                    }

                })

            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPresenterReady() {
    }

}
