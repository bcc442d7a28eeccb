package app.annotation.mapping

import app.util3.getJvmSignature

val IsSpecialBuiltinFunction: (kotlin.reflect.jvm.internal.impl.descriptors.b_2) -> Boolean =
    object : (kotlin.reflect.jvm.internal.impl.descriptors.b_2) -> Boolean {
        // Anything that is not an e_2 is false before any signature is computed, because &&
        // short-circuits.
        override fun invoke(it: kotlin.reflect.jvm.internal.impl.descriptors.b_2): Boolean =
            it is kotlin.reflect.jvm.internal.impl.descriptors.e_2 &&
                it.getJvmSignature() in SpecialBuiltinsBase.specialSignatures
    }
