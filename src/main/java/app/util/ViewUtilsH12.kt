@file:JvmName("ViewUtils")
@file:JvmMultifileClass

package app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A vote share as the whole percent shown on a poll bar; an undefined share (no votes) is 0. */
fun roundPercent(value: Float): Int = Math.round(value)

/** Puts [fragment] in the container [containerId], in place of what it holds. */
fun FragmentManager.replaceFragment(containerId: Int, fragment: Fragment) {
    beginTransaction().replace(containerId, fragment).commit()
}
