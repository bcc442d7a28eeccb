package app.extension

import android.view.View
import ui.factory.BindView
import expression.ExpressionResolver
import app.dispatch4.DivModel

/**
 * Only matches, bindView and unbindView must be implemented. The other hooks default to doing
 * nothing.
 */
interface ExtensionHandler {

    /**
     * @return true if this handler should be called for [div].
     */
    fun matches(div: DivModel): Boolean

    fun preprocess(div: DivModel, expressionResolver: ExpressionResolver) {
        // no op
    }

    fun bindView(divView: BindView, view: View, div: DivModel)

    fun unbindView(divView: BindView, view: View, div: DivModel)

    fun beforeBindView(divView: BindView, view: View, div: DivModel) {
        // no op
    }
}
