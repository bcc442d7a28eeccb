/*
 * Lists the three nullability outcomes a type can be given.
 */
package enhancement

internal enum class NullabilityQualifier {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY,
}
