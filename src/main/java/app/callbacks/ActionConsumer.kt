/*
 * Adapts a Kotlin function to ActionListener by passing each accepted Action straight to it.
 */
package app.callbacks

import app.action.Action
import app.listener.ActionListener

class ActionConsumer(private val action: (Action) -> Unit) : ActionListener {
    override fun accept(action: Action) {
        this.action(action)
    }
}
