package app.cctv.listeners

/** Nothing to do when the in-stream native ad video starts playing. */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}
