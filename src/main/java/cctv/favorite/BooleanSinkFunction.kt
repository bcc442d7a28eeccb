/*
 * Stateless singleton (Boolean) -> Unit that ignores its argument.
 */
package cctv.favorite

object BooleanSinkFunction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
