package app.util.property

import kotlin.reflect.KProperty

/**
 * A typed field accessor supporting get/set with property descriptors.
 */
interface PropertyAccessor<in T, V> {
    /**
     * Contravariant in T, so an accessor typed for Any? can serve any owner type.
     */
    fun getValue(thisRef: T, property: KProperty<*>): V
    fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
