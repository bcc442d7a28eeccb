// Stand-in for kotlin-reflect's computeJvmSignature (kotlin.reflect.jvm.internal.impl.load.kotlin), which the
// library's jar serves only as a Java static method, under the extension name app/annotation/mapping's checks
// import: the library's own method builds the descriptor's JVM signature.
@file:JvmName("JvmSignatures")

package app.util3

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt

/** The JVM signature ("java/util/Collection.contains(Ljava/lang/Object;)Z"-style), or null for a local one. */
fun CallableDescriptor.getJvmSignature(): String? = MethodSignatureMappingKt.computeJvmSignature(this)
