package type.predicates

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * True if the type constructor's descriptor is a TypeAliasDescriptor or a TypeParameterDescriptor.
 */
internal val ClassOrTypeAliasPredicate: (UnwrappedType) -> Boolean = { type ->
    type.constructor.declarationDescriptor?.let { it is TypeAliasDescriptor || it is TypeParameterDescriptor } ?: false
}
