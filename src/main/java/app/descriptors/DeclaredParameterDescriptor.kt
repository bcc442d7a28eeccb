/*
 * Builds an OfferDatabase from a getter, an optional setter and a property, with an empty
 * annotation set and Kind.DECLARATION.
 */
package app.descriptors

import annotations.AnnotationSet
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor as NamedMember
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as OwnerDescriptor

/**
 * Modality, visibility and source come from the getter and the name from the property; the fifth
 * argument is true only when a setter is given.
 */
class DeclaredParameterDescriptor(
    ownerDescriptor: OwnerDescriptor,
    getter: SimpleFunctionDescriptor,
    setter: SimpleFunctionDescriptor?,
    property: NamedMember
) : OfferDatabase(
    ownerDescriptor,
    AnnotationSet.Companion.EMPTY,
    getter.modality,
    getter.visibility,
    setter != null,
    property.name,
    getter.source,
    null,
    CallableMemberDescriptor.Kind.DECLARATION,
    false,
    null
)
