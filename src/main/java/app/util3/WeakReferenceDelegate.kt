/*
 * A property delegate that holds its value only through a WeakReference, so the value can be
 * garbage collected while the property still exists, and reads then return null.
 */
package app.util3

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakReferenceDelegate<T>(value: T?) : ReadWriteProperty<Any?, T?> {

    /**
     * null is stored as no reference at all rather than as a WeakReference to null; either way
     * getValue returns null.
     */
    var reference: WeakReference<T>? = if (value != null) {
        WeakReference(value)
    } else {
        null
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        // Null when the property was never set, was set to null, or its referent has been
        // collected.
        return reference?.get()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = if (value != null) {
            WeakReference(value)
        } else {
            null
        }
    }

}
