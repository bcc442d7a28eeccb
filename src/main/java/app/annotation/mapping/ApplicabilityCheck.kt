/*
 * Predicate that accepts a qualifier when its entry identifier names one of the targets
 * TargetMapping lists for the entry's target name.
 */
package app.annotation.mapping

import app.annotation.constants.EnumConstant
import app.annotation.target.TargetMapping

class ApplicabilityCheck(
    private val context: ApplicabilityContext
) : (EnumConstant, ConstantEntry) -> Boolean {
    override fun invoke(qualifier: EnumConstant, it: ConstantEntry): Boolean {
        // A target name with no mapping yields an empty set, so the check returns false.
        val applicability = TargetMapping.targetsByName[it.targetName] ?: emptySet()
        return qualifier.entryName.identifier in applicability.map { it.name }
    }
}
