/*
 * Matches a qualifier to an entry only when its identifier equals the entry's target name exactly.
 */
package app.annotation.mapping

import app.annotation.constants.EnumConstant

val QualifierApplicabilityFilter = { qualifier: EnumConstant, entry: ConstantEntry ->
    qualifier.entryName.identifier == entry.targetName
}
