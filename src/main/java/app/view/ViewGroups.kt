/*
 * Child-access helpers for ViewGroup: an index lookup that throws instead of returning null, and a
 * lazily iterated child sequence.
 */
package app.view

import android.view.View
import android.view.ViewGroup

fun ViewGroup.getChildOrThrow(index: Int): View {
    return getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")
}

fun ViewGroup.children(): Sequence<View> = object : Sequence<View> {
    override fun iterator(): MutableIterator<View> = ViewGroupIterator(this@children)
}
