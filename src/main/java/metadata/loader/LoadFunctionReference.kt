/*
 * A singleton callable reference of arity 2 whose invoke forwards its i_2 argument to
 * s_2.loadFunction. Its owner, name and JVM signature let reflection describe it as the
 * loadFunction member of s_2, which takes a ProtoBuf$Function and returns a
 * SimpleFunctionDescriptor.
 */
package metadata.loader

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as i_2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer as s_2

/**
 * Callable reference to s_2.i, exposed under the name "loadFunction".
 */
object LoadFunctionReference : FunctionReference(2), (s_2, i_2) -> Any? {
    override fun invoke(p1: s_2, p2: i_2): Any? = p1.loadFunction(p2)

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(s_2::class.java)

    override val name: String
        get() = "loadFunction"

    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
}
