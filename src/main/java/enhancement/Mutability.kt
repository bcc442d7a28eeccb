/*
 * Two-state marker telling whether a type is read-only or mutable.
 */
package enhancement

internal enum class Mutability {
    READ_ONLY,
    MUTABLE
}
