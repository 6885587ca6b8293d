// Stand-in for the kotlin-android-extensions synthetic accessors of layout fragment_poll_listing.
// Like the generated ones they give null once the view is gone (the list checks some of them).
package kotlinx.android.synthetic.main.fragment_poll_listing

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalralio.R
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.rvPoll get() = SyntheticViews.find<RecyclerView>(this, R.id.rvPoll)
val Fragment.tvError get() = SyntheticViews.find<TextView>(this, R.id.tvError)
val Fragment.loader get() = SyntheticViews.find<View>(this, R.id.loader)
val Fragment.errorLayout get() = SyntheticViews.find<View>(this, R.id.errorLayout)
val Fragment.llLoader get() = SyntheticViews.find<View>(this, R.id.llLoader)
