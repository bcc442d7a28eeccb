/*
 * Walks a ViewGroup's children by index; remove steps the index back so the child that shifts into
 * the removed slot comes next.
 */
package app.view

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(val group: ViewGroup) : MutableIterator<View> {
    var index: Int = 0

    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        return group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        val target = --index
        group.removeViewAt(target)
    }
}
