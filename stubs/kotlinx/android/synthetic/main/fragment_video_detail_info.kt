// Stand-in for the kotlin-android-extensions synthetic accessors of layout fragment_video_detail_info.
// Like the generated ones they are null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_video_detail_info

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.jalralio.R
import com.jalralio.ui.common.RepublicWebView
import kotlinx.android.synthetic.main.SyntheticViews

/**
 * Each read calls SyntheticViews.find with this fragment and the view's id in the video detail
 * layout, typed as that view's class.
 */
val Fragment.contentContainer get() = SyntheticViews.find<NestedScrollView>(this, R.id.contentContainer)
val Fragment.llParent get() = SyntheticViews.find<LinearLayout>(this, R.id.llParent)
val Fragment.tvTag get() = SyntheticViews.find<TextView>(this, R.id.tvTag)
val Fragment.tvTitle get() = SyntheticViews.find<TextView>(this, R.id.tvTitle)
val Fragment.llPostedBy get() = SyntheticViews.find<LinearLayout>(this, R.id.llPostedBy)
val Fragment.tvAuthor get() = SyntheticViews.find<TextView>(this, R.id.tvAuthor)
val Fragment.tvDate get() = SyntheticViews.find<TextView>(this, R.id.tvDate)
val Fragment.ivShare get() = SyntheticViews.find<ImageView>(this, R.id.ivShare)
val Fragment.llParentAd get() = SyntheticViews.find<LinearLayout>(this, R.id.llParentAd)
val Fragment.webViewStory get() = SyntheticViews.find<RepublicWebView>(this, R.id.webViewStory)
val Fragment.llParentAd2 get() = SyntheticViews.find<LinearLayout>(this, R.id.llParentAd2)
val Fragment.taboola_scrollview get() = SyntheticViews.find<ScrollView>(this, R.id.taboola_scrollview)
val Fragment.flAdaptiveBanner get() = SyntheticViews.find<FrameLayout>(this, R.id.flAdaptiveBanner)
val Fragment.ivClear get() = SyntheticViews.find<ImageView>(this, R.id.ivClear)
val Fragment.loader get() = SyntheticViews.find<FrameLayout>(this, R.id.loader)
val Fragment.tvError get() = SyntheticViews.find<TextView>(this, R.id.tvError)
