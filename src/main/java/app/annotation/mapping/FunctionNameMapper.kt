/*
 * Finds an overridden descriptor whose JVM signature is one of the special signatures, for a
 * function whose name is in the special-name set. getSpecialBuiltinOverride rejects other names
 * first, then walks the overrides with findOverridden, using SpecialNameFilter as the test.
 */
package app.annotation.mapping

import app.annotation.descriptors.findOverridden
import kotlin.reflect.jvm.internal.impl.name.Name as DescriptorName
import app.util3.getJvmSignature

object FunctionNameMapper : SpecialBuiltinsBase() {
    fun isSpecialName(name: DescriptorName): Boolean = name in SpecialBuiltinsBase.specialNames

    @JvmStatic
    fun getSpecialBuiltinOverride(
        functionDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
    ): kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor? {
        val name = functionDescriptor.getName()
        // Names outside specialNames return null before any JVM signature is computed.
        if (!isSpecialName(name)) {
            return null
        }
        // Returns an overridden descriptor whose JVM signature is in specialSignatures, or null.
        // The result must be a FunctionDescriptor, or the cast throws.
        return functionDescriptor.findOverridden { SpecialNameFilter(it) }
            as kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor?
    }

    /**
     * Computes each candidate's JVM signature and tests whether it is in specialSignatures. It is
     * private and used only as the findOverridden predicate above.
     */
    private val SpecialNameFilter: (kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) -> Boolean = object : (kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) -> Boolean {
        override fun invoke(it: kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor): Boolean =
            it.getJvmSignature() in SpecialBuiltinsBase.specialSignatures
    }
}
