/*
 * Shows one lounge image from the "image_path" argument and reports its position to the parent
 * fragment once the image has loaded. TogglePresenter holds a LoungeImageState built in getModel,
 * and the presenter calls loadImage. Glide loading runs with a success callback, which hides the
 * loader and calls onTabSelected and then onTabReselected on the parent with the stored index. The
 * parent fragment must implement TabListener. Views are reached through a per-fragment cache that
 * is cleared when the view is destroyed.
 */
package app.lounge

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.common.GlideImageLoader
import app.di.ApplicationComponent
import app.di.AppComponent
import app.state.lounge.LoungeImageState
import app.story.presenter.TogglePresenter
import app.ui.base.ResultFragment
import app.view.BaseView
import app.story.view.ToggleView
import app.ui.navigation.TabListener
import app.util.hide
import com.jalralio.R

class LoungeSingleImageFragment : ResultFragment<LoungeImageState, ToggleView, TogglePresenter>(), ToggleView {

    lateinit var imageProvider: BaseView
    private var listener: TabListener? = null
    private var viewCache: HashMap<Int, View>? = null

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        val getGraph = applicationComponent as AppComponent

        presenter = TogglePresenter()
        imageProvider = getGraph.createLoungeSubcomponent()
    }

    override fun getModel(): LoungeImageState {
        // Missing arguments give an empty URL and index 0.
        val imageUrl = arguments?.getString("image_path") ?: ""
        val index = arguments?.getInt("index") ?: 0
        return LoungeImageState(imageUrl, index)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lounge_single_image, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the parent fragment does not implement TabListener.
        listener = parentFragment as TabListener
    }

    override fun loadImage(imageUrl: String) {
        (imageProvider as GlideImageLoader).loadWithCallback(imageUrl, getCachedView(R.id.ivLounge) as AppCompatImageView, R.drawable.placeholder_img_big_card) {
            // Only a successful load hides the loader and notifies the parent; on failure the
            // placeholder stays.
            if (it) {
                (getCachedView(R.id.loader) as FrameLayout?)?.let { loader -> loader.hide() }
                // The index is read from the presenter's model, not from the arguments, so it
                // matches the state that getModel built.
                listener?.onTabSelected(((presenter as TogglePresenter).presentationModel as LoungeImageState).imageIndex)
                listener?.onTabReselected(((presenter as TogglePresenter).presentationModel as LoungeImageState).imageIndex)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache after the view is destroyed so that stale views are not reused.
        onPresenterReady()
    }

    override fun onDetach() {
        // After detach, any late image callback skips the parent notifications.
        listener = null
        super.onDetach()
    }

    // Clears the cached views
    override fun onPresenterReady() {
        viewCache?.clear()
    }

    // Looks a view up in the root view once and caches it by id
    fun getCachedView(vId: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()

        var view = viewCache!![vId]
        if (view == null) {
            if (this.view == null) return null

            view = this.view!!.findViewById(vId)

            viewCache!![vId] = view
        }

        return view
    }
}
