// Stand-in for androidx.core:core-ktx (served only from Google's Maven repository, not Maven
// Central): the ViewGroup.children extension the poll card uses.
@file:JvmName("ViewGroupKt")
package androidx.core.view

import android.view.View
import android.view.ViewGroup

/** The group's child views, in order. */
val ViewGroup.children: Sequence<View>
    get() = (0 until childCount).asSequence().map { getChildAt(it) }
