package dao

/** A mutable [a_2] implementation that allows to set values. */
public class c_2 : a_2 {
	
	/** Creates an empty [a_2]. */
	public constructor() {
		// Starts with a copy of whatever a_3's map holds.
		a += a_2.a_3.a
	}
	
	/**
	 * Creates an instance initialized with [initialExtras] elements.
	 *
	 * @param initialExtras The contents to initialize the [c_2] with.
	 */
	public constructor(initialExtras: a_2) {
		// Entries are copied, so later changes to either instance do not affect the other.
		a += initialExtras.a
	}
	
	public override fun <T> a(key: a_2.b_2<T>): T? {
		// T is erased, so this cast is unchecked; a value of the wrong type fails later, where the
		// caller uses it.
		@Suppress("UNCHECKED_CAST")
		return a[key] as? T
	}
	
	/**
	 * Updates the value of the given key.
	 *
	 * @param key the key of the element to set
	 * @param t the new value of the element to set
	 */
	public fun <T> b(key: a_2.b_2<T>, t: T) {
		// Null can be stored, and it reads back the same as a missing key.
		a[key] = t
	}
}
