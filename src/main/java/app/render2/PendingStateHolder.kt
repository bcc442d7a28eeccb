package app.render2

import state.StateItem
import ui.factory.BindView

/**
 * A data holder for the pending items of [div2View].
 */
open class PendingStateHolder(
    val div2View: BindView,
) {

    /**
     * Mutable and shared, so PendingClearTask empties this list in place.
     */
    val items: MutableList<StateItem> = mutableListOf()

    var dirty: Boolean = false
}
