package enhancement

import i40.g0_2
import x50.b0_2

/**
 * Marker object: only its presence matters; every member except toString throws
 * IllegalStateException.
 */
object EnhancedType : j40.c_2 {
    override val source: g0_2 get() = unsupported()

    override val type: b0_2 get() = unsupported()

    override fun a(): Map<g50.f_2, l50.g_2<*>> = unsupported()

    override fun toString() = "[EnhancedType]"

    fun unsupported(): Nothing =
            throw IllegalStateException("No methods should be called on this descriptor. Only its presence matters")
}
