/*
 * A shared singleton function that returns Unit and has no other effect.
 */
package app.wifi

object NoOpCallback : () -> Any {
    override fun invoke(): Any = Unit
}
