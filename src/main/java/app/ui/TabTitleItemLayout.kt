/*
 * Builds a vertical LinearLayout that fills its parent and carries a fixed tab title item id.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import id.co.cyvaren.R.id as ViewIds

@SuppressLint("ViewConstructor")
class TabTitleItemLayout(context: Context, attrs: AttributeSet?, defStyle: Int) :
    LinearLayout(context, null) {

    /**
     * attrs and defStyle are ignored and the superclass gets null attributes, so all setup happens
     * in this block.
     */
    init {
        id = ViewIds.div_tabbed_tab_title_item
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        orientation = VERTICAL
        gravity = Gravity.NO_GRAVITY
    }
}
