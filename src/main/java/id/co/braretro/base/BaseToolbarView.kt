/*
 * Custom toolbar view that binds a title, a header image and four optional icons (two left, two
 * right) from its layout, then shows or hides each image from styled XML attributes. bindViews
 * fills the nullable view fields and loadAttributes reads flags into the show* fields, then calls
 * updateVisibility, which maps each flag to VISIBLE or GONE. Callers reach the icons through the
 * getters to attach listeners and use setTitle to show text.
 */
package id.co.braretro.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import ui.attributes.AttributeIds
import baseview.BaseCustomView
import id.co.cyvaren.R
import app.util6.gone

class BaseToolbarView(context: Context, attributeSet: AttributeSet) :
    BaseCustomView(context, attributeSet) {

    private var toolbarImage: ImageView? = null
    private var titleView: TextView? = null

    private var leftPrimaryIcon: ImageView? = null
    private var leftSecondaryIcon: ImageView? = null

    private var rightPrimaryIcon: ImageView? = null
    private var rightSecondaryIcon: ImageView? = null

    var toolbar: Toolbar? = null
        private set

    private var showToolbarImage: Boolean = false
    private var showLeftPrimary: Boolean = false
    private var showLeftSecondary: Boolean = false
    private var showRightPrimary: Boolean = false
    private var showRightSecondary: Boolean = false

    /**
     * Reads leftPrimaryIcon once, when the object is constructed, unlike the getters below, which
     * read the field on every access.
     */
    val icLeftPrimaryToolbar = leftPrimaryIcon

    override fun bindViews(view: View) {
        toolbarImage = view.findViewById(R.id.img_toolbar_name)
        titleView = view.findViewById(R.id.title_toolbar_name)

        leftPrimaryIcon = view.findViewById(R.id.left_toolbar_ic_primary)
        leftSecondaryIcon = view.findViewById(R.id.left_toolbar_ic_secondary)

        rightPrimaryIcon = view.findViewById(R.id.right_toolbar_ic_primary)
        rightSecondaryIcon = view.findViewById(R.id.right_toolbar_ic_secondary)

        toolbar = view.findViewById(R.id.toolbar_base)

    }

    /**
     * Relies on bindViews having run first; otherwise the null-safe calls skip the drawable and
     * visibility changes without error. When set is null nothing is read and updateVisibility is
     * not called, so every view keeps the visibility its layout gives it.
     */
    override fun loadAttributes(context: Context, set: AttributeSet?) {
        if (set != null) {
            val toolbarType = this.context.obtainStyledAttributes(set, AttributeIds.styleableIds)

            // indices follow the order of the toolbar styleable attributes
            try {
                // The drawable is applied only when the attribute is present; otherwise the
                // layout's own image stays.
                toolbarType.getDrawable(
                    4
                )?.let { toolbarImage?.setImageDrawable(it) }

                // The header image defaults to shown (true), while all four icons default to
                // hidden (false) unless their attribute says otherwise.
                showToolbarImage = toolbarType.getBoolean(
                    5,
                    true
                )
                showLeftPrimary = toolbarType.getBoolean(
                    6,
                    false
                )
                showLeftSecondary = toolbarType.getBoolean(
                    7,
                    false
                )
                showRightPrimary = toolbarType.getBoolean(
                    8,
                    false
                )
                showRightSecondary = toolbarType.getBoolean(
                    9,
                    false
                )


            } finally {
                // finally recycles the TypedArray even if a getter throws, then applies whichever
                // flags were read up to that point.
                toolbarType.recycle()
                updateVisibility()
            }

        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden icons also give up their space in the layout.
     */
    private fun updateVisibility() {
        if (showToolbarImage) {
            toolbarImage?.visibility = View.VISIBLE
        } else {
            toolbarImage?.visibility = View.GONE
        }

        if (showLeftPrimary) {
            leftPrimaryIcon?.visibility = View.VISIBLE
        } else {
            leftPrimaryIcon?.visibility = View.GONE
        }

        if (showLeftSecondary) {
            leftSecondaryIcon?.visibility = View.VISIBLE
        } else {
            leftSecondaryIcon?.visibility = View.GONE
        }

        if (showRightPrimary) {
            rightPrimaryIcon?.visibility = View.VISIBLE
        } else {
            rightPrimaryIcon?.visibility = View.GONE
        }

        if (showRightSecondary) {
            rightSecondaryIcon?.visibility = View.VISIBLE
        } else {
            rightSecondaryIcon?.visibility = View.GONE
        }
    }

    val iconLeftPrimary get() = leftPrimaryIcon
    val iconLeftSecondary get() = leftSecondaryIcon

    val iconRightPrimary get() = rightPrimaryIcon
    val iconRightSecondary get() = rightSecondaryIcon


    /**
     * The ids looked up in bindViews must exist in this layout; any that do not come back from
     * findViewById as null.
     */
    override fun getLayout(): Int = R.layout.base_custom_toolbar


    /**
     * Forces the title visible, since no other code here sets its visibility.
     */
    fun setTitle(title: String) {
        titleView?.text = title
        titleView?.visibility = View.VISIBLE
    }

}
