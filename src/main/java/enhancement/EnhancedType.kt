/*
 * Acts as a marker annotation descriptor whose presence alone carries meaning; its source, type
 * and argument accessors throw, so callers should only test for it or compare by identity.
 */
package enhancement

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object EnhancedType : AnnotationDescriptor {
    override fun getSource(): SourceElement = unsupported()

    override fun getType(): KotlinType = unsupported()

    override fun getAllValueArguments(): Map<Name, ConstantValue<*>> = unsupported()

    /**
     * Unlike the other accessors, this forwards to the interface's default body instead of calling
     * unsupported directly.
     */
    override fun getFqName(): FqName? = AnnotationDescriptor.DefaultImpls.getFqName(this)

    override fun toString() = "[EnhancedType]"

    /**
     * Declaring Nothing lets every override use this as an expression of its own return type.
     */
    fun unsupported(): Nothing =
            throw IllegalStateException("No methods should be called on this descriptor. Only its presence matters")
}
