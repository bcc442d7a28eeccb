/*
 * An immutable pairing of a name with a boolean value.
 */
package app.gate

data class GateKeeper(
    @JvmField val name: String,
    @JvmField val value: Boolean
)
