/*
 * Bundles a nullability qualifier with a flag marking it warning-only.
 */
package enhancement

internal data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityQualifier,
    val isForWarningOnly: Boolean,
)
