package app.util.property

import kotlin.reflect.KProperty

/**
 * Observable property with before/after change hooks. Assignment triggers [beforeChange];
 * if it returns true, the value updates and [afterChange] is called.
 */
abstract class ObservableProperty<V>(
    private var value: V
) : PropertyAccessor<Any?, V> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // Captured first so both hooks receive the value from before this assignment.
        val oldValue = this.value
        // A false result leaves the stored value unchanged and skips afterChange.
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        afterChange(property, oldValue, value)
    }

    open fun beforeChange(
        property: KProperty<*>,
        oldValue: V,
        newValue: V
    ): Boolean = true

    /**
     * Runs only after the new value is stored; the default does nothing.
     */
    open fun afterChange(
        property: KProperty<*>,
        oldValue: V,
        newValue: V
    ) {}
}
