package type.predicates

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * True if the type constructor's descriptor is a TypeParameterDescriptor whose containingDeclaration is a TypeAliasDescriptor.
 */
internal val TypeAliasDescriptorPredicate: (UnwrappedType) -> Boolean = { type ->
    type.constructor.declarationDescriptor?.let { it as? TypeParameterDescriptor }?.containingDeclaration is TypeAliasDescriptor
}
