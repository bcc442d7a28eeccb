/*
 * Annotated element that also reports through isFlagged whether it is flagged.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated

interface FlaggedDescriptor : Annotated {
    fun isFlagged(): Boolean
}
