/*
 * Groups nullability, mutability and two flags describing one type.
 */
package enhancement

internal class TypeQualifiers(
    val nullability: NullabilityQualifier?,
    val mutability: Mutability?,
    val isNotNullTypeParameter: Boolean,
    val isForWarningOnly: Boolean = false
) {
    companion object {
        /**
         * NONE is a plain null, unlike DEFAULT, which is an instance with nothing set.
         */
        val NONE: TypeQualifiers? = null
        val DEFAULT = TypeQualifiers(nullability = null, mutability = null, isNotNullTypeParameter = false)
    }
}
