/*
 * Declares one callback that receives a state entry with its list of states.
 */
package app.render2

import app.dispatch4.DivStateRoot
import java.util.List

interface StateBindingCallback {
    fun applyStates(
        statePath: DivStateRoot.StateEntry,
        states: List<com.yandex.div.core.state.a_2>
    )
}
