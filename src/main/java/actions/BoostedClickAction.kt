package actions

/**
 * Tap on the boost button once the connection is boosted: ignored.
 */
object BoostedClickAction : () -> Unit {
    override fun invoke() = Unit
}
