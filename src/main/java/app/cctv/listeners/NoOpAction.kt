package app.cctv.listeners

/** Nothing to do when the in-stream native ad video ends. */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
