// Stand-in for the kotlin-android-extensions synthetic accessors of layout fragment_debate.
package kotlinx.android.synthetic.main.fragment_debate

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalralio.R

/**
 * Each property looks its view up by id in the fragment's view; requireView throws while there is
 * none, where the generated accessors give null.
 */
val Fragment.rvDebates: RecyclerView get() = requireView().findViewById(R.id.rvDebates)
val Fragment.tvError: TextView get() = requireView().findViewById(R.id.tvError)
val Fragment.errorLayout: View get() = requireView().findViewById(R.id.errorLayout)
