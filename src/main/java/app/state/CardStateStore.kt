/*
 * Keeps per-card string state in memory in two synchronized maps. One is keyed by a (card id,
 * state) pair, and the other maps a card id to its root state.
 */
package app.state

import java.util.Collections

class CardStateStore : CardStates {

    /**
     * Null ids and null state names are allowed key parts; a stored null value reads back the same
     * as a missing key.
     */
    val states: MutableMap<Pair<String?, String?>, String?> =
        Collections.synchronizedMap(mutableMapOf())

    val rootStates: MutableMap<String, String> =
        Collections.synchronizedMap(mutableMapOf())

    override fun getPairState(cardId: String?, state: String?): String? {
        return states[Pair(cardId, state)]
    }

    override fun putPairState(cardId: String?, state: String?, value: String?) {
        states[Pair(cardId, state)] = value
    }

    override fun getRootState(cardId: String): String? = rootStates[cardId]

    override fun setRootState(cardId: String, state: String) {
        rootStates[cardId] = state
    }
}
