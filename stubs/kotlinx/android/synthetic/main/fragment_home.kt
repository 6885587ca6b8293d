// Stand-in for the kotlin-android-extensions synthetic accessors of layout fragment_home.
package kotlinx.android.synthetic.main.fragment_home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jalralio.R

val Fragment.tabLayout: TabLayout get() = requireView().findViewById(R.id.tabLayout)
val Fragment.tvLive: View get() = requireView().findViewById(R.id.tvLive)
val Fragment.ivSearch: View get() = requireView().findViewById(R.id.ivSearch)
val Fragment.profileImage: ImageView get() = requireView().findViewById(R.id.profileImage)
val Fragment.flNotification: View get() = requireView().findViewById(R.id.flNotification)
val Fragment.tvUnreadCount: TextView get() = requireView().findViewById(R.id.tvUnreadCount)
val Fragment.llHeader: AppBarLayout get() = requireView().findViewById(R.id.llHeader)
/** Null once the view is gone, as the callers expect. */
val Fragment.btn_update: View? get() = view?.findViewById(R.id.btn_update)
/** Null once the view is gone, as the callers expect. */
val Fragment.cl_update: ConstraintLayout? get() = view?.findViewById(R.id.cl_update)
