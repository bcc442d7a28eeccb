package app.common

/**
 * Told once when the work it was handed to has finished well.
 */
fun interface SuccessCallback {
    fun onSuccess()
}
