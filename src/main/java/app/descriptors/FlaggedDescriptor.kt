package app.descriptors

import annotations.Annotated

/**
 * Implementations expose one boolean flag alongside their annotations.
 */
interface FlaggedDescriptor : Annotated {
    fun isFlagged(): Boolean
}
