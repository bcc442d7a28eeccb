/*
 * Adapts a Kotlin function to ActionCallback by passing each accepted Action straight to it.
 */
package app.callbacks

import app.action.Action
import app.listener.ActionCallback

class ActionHandler(private val action: (Action) -> Unit) : ActionCallback {
    override fun accept(action: Action) {
        this.action(action)
    }
}
