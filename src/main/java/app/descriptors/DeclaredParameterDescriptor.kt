package app.descriptors

import annotations.AnnotationSet
import kotlin.reflect.jvm.internal.impl.descriptors.b_2
import kotlin.reflect.jvm.internal.impl.descriptors.h_2
import model.NamedMember
import model.OwnerDescriptor

/**
 * Everything is taken from the getter except mutability, which is true only when a setter is
 * given. Annotations are always empty.
 */
class DeclaredParameterDescriptor(
    ownerDescriptor: OwnerDescriptor,
    getter: h_2,
    setter: h_2?,
    property: NamedMember
) : OfferDatabase(
    ownerDescriptor,
    AnnotationSet.Companion.EMPTY,
    getter.t(),
    getter.d(),
    setter != null,
    property.name,
    getter.source,
    null,
    b_2.a_2.DECLARATION,
    false,
    null
)
