package app.annotation.mapping

import app.util3.getJvmSignature

class HasJvmSignatureCheck(
    private val descriptor: kotlin.reflect.jvm.internal.impl.descriptors.h_2
) : (kotlin.reflect.jvm.internal.impl.descriptors.b_2) -> Boolean {
    /**
     * True when the held descriptor's JVM signature is a key of jvmSignatureToName.
     */
    override fun invoke(it: kotlin.reflect.jvm.internal.impl.descriptors.b_2): Boolean =
        SpecialBuiltinsBase.jvmSignatureToName.containsKey(descriptor.getJvmSignature())
}
