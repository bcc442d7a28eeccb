package baseview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * A compound view: on construction it inflates getLayout() into itself, hands the inflated view to
 * bindViews, then lets the subclass read its XML attributes.
 */
abstract class BaseCustomView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    init {
        val view = LayoutInflater.from(context).inflate(getLayout(), this, true)
        bindViews(view)
        loadAttributes(context, attributeSet)
    }

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun bindViews(view: View)

    abstract fun loadAttributes(context: Context, set: AttributeSet?)
}
