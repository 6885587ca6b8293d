// Stand-in for the kotlin-android-extensions synthetic accessors of layout fragment_home_pager.
package kotlinx.android.synthetic.main.fragment_home_pager

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jalralio.R

val Fragment.homePager: ViewPager get() = requireView().findViewById(R.id.homePager)
