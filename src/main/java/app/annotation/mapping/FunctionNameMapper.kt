package app.annotation.mapping

import app.annotation.descriptors.findOverridden
import app.annotation.name.DescriptorName
import app.util3.getJvmSignature

object FunctionNameMapper : SpecialBuiltinsBase() {
    fun isSpecialName(name: DescriptorName): Boolean = name in SpecialBuiltinsBase.specialNames

    @JvmStatic
    fun getSpecialBuiltinOverride(
        functionDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.e_2
    ): kotlin.reflect.jvm.internal.impl.descriptors.e_2? {
        val name = functionDescriptor.getName()
        // The cheap name check comes first. A non-special name returns null without walking
        // overrides.
        if (!isSpecialName(name)) {
            return null
        }
        // Returns an overridden descriptor whose JVM signature is in specialSignatures, or null.
        // The result must be an e_2, or the cast throws.
        return functionDescriptor.findOverridden { SpecialNameFilter(it) }
            as kotlin.reflect.jvm.internal.impl.descriptors.e_2?
    }

    private val SpecialNameFilter: (kotlin.reflect.jvm.internal.impl.descriptors.b_2) -> Boolean = object : (kotlin.reflect.jvm.internal.impl.descriptors.b_2) -> Boolean {
        override fun invoke(it: kotlin.reflect.jvm.internal.impl.descriptors.b_2): Boolean =
            it.getJvmSignature() in SpecialBuiltinsBase.specialSignatures
    }
}
