package app.annotation.mapping

import app.util3.getJvmSignature

val IsSpecialBuiltinFunction: (kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) -> Boolean =
    object : (kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) -> Boolean {
        // Anything that is not a FunctionDescriptor is false before any signature is computed, because &&
        // short-circuits.
        override fun invoke(it: kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor): Boolean =
            it is kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor &&
                it.getJvmSignature() in SpecialBuiltinsBase.specialSignatures
    }
