@file:JvmName("ViewUtils")
@file:JvmMultifileClass

package app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts [fragment] in the container [containerId] under [tag], in place of what it holds. */
fun FragmentManager.replace(containerId: Int, fragment: Fragment, tag: String) {
    beginTransaction().replace(containerId, fragment, tag).commit()
}
