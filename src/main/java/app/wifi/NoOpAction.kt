/*
 * A shared singleton function that does nothing and returns Unit.
 */
package app.wifi

object NoOpAction : () -> Any {
    override fun invoke(): Any = Unit
}
