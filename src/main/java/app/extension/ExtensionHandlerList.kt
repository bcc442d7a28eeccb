package app.extension

import android.view.View
import ui.factory.BindView
import app.dispatch4.DivModel

open class ExtensionHandlerList(
    @JvmField val extensionHandlers: List<ExtensionHandler>
) {

    /**
     * True when [extension] has extensions and at least one handler is registered.
     */
    fun checkApplicable(extension: DivModel): Boolean =
        !extension.extensions().isNullOrEmpty() && extensionHandlers.isNotEmpty()

    /**
     * Calls [ExtensionHandler.beforeBindView] on every handler that matches [div].
     */
    open fun notifyBeforeBindView(divView: BindView, view: View, div: DivModel) {
        // Checking once up front means that for a div without extensions, or with no handlers,
        // matches is never called.
        if (!checkApplicable(div)) return

        // Handlers run in list order, and every matching handler is called, not just the first.
        for (handler in extensionHandlers) {
            if (!handler.matches(div)) continue
            handler.beforeBindView(divView, view, div)
        }
    }

    /**
     * Calls [ExtensionHandler.bindView] on every handler that matches [div].
     */
    open fun notifyBindView(divView: BindView, view: View, div: DivModel) {
        if (!checkApplicable(div)) return

        for (handler in extensionHandlers) {
            if (!handler.matches(div)) continue
            handler.bindView(divView, view, div)
        }
    }

    /**
     * Calls [ExtensionHandler.unbindView] on every handler that matches [div].
     */
    open fun notifyUnbindView(divView: BindView, view: View, div: DivModel) {
        if (!checkApplicable(div)) return

        // Unbinding uses the same match test as binding, so a handler is only unbound from divs it
        // would have bound.
        for (handler in extensionHandlers) {
            if (!handler.matches(div)) continue
            handler.unbindView(divView, view, div)
        }
    }
}
