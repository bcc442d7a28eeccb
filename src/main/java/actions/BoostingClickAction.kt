package actions

/**
 * Tap on the boost button while a boost is running: ignored, so no second request is sent.
 */
object BoostingClickAction : () -> Unit {
    override fun invoke() = Unit
}
