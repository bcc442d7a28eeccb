/*
 * Sealed result of an area insert: a success message, a progress text or a failure message.
 */
package id.co.obtedex.model.entity

sealed class InsertAreaState {
    data class OnSuccess(var message: String) : InsertAreaState()
    data class OnProgress(var progress: String) : InsertAreaState()
    data class OnFailed(var message: String) : InsertAreaState()
}
