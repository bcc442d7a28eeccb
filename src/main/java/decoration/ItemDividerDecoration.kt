package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [drawable] as a divider between list items: below each item for orientation 1
 * (vertical), right of each item for orientation 0 (horizontal). The item after the last one gets
 * a divider only when [showLastDivider] is true. Nothing is drawn until a drawable is set.
 */
class ItemDividerDecoration(
    private val context: Context,
    private val orientation: Int,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    var drawable: Drawable? = null

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        val last = (parent.adapter?.itemCount ?: 0) - 1
        return showLastDivider || position < last
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable
        if (divider == null || !hasDivider(parent, view)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == 1) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == 1) {
                val top = child.bottom + params.bottomMargin
                divider.setBounds(child.left, top, child.right, top + divider.intrinsicHeight)
            } else {
                val left = child.right + params.rightMargin
                divider.setBounds(left, child.top, left + divider.intrinsicWidth, child.bottom)
            }
            divider.draw(c)
        }
    }
}
