/*
 * Predicate over callable members that checks whether the descriptor given at construction has a
 * JVM signature listed as a key of jvmSignatureToName.
 */
package app.annotation.mapping

import app.util3.getJvmSignature

class HasJvmSignatureCheck(
    private val descriptor: kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
) : (kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) -> Boolean {
    override fun invoke(it: kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor): Boolean =
        SpecialBuiltinsBase.jvmSignatureToName.containsKey(descriptor.getJvmSignature())
}
