package dao

/**
 * A map of typed key-value pairs available as additional information to use during creation.  Keys
 * can be instantiated with the nested [a_2.b_2] interface.
 *
 * @see c_2
 */
public sealed class a_2 {
	
	/**
	 * Shared backing store. c_2 copies entries into its own map from another instance.
	 */
	internal val a: MutableMap<b_2<*>, Any?> = mutableMapOf()
	
	/**
	 * A key for the elements of [a_2]. [T] is the type of value that the element
	 * associated with this key has.
	 */
	public interface b_2<T>
	
	/**
	 * Returns the element associated with the given [key], or `null` if no such element is present.
	 *
	 * @param key the key of the element to return.
	 */
	public abstract fun <T> a(key: b_2<T>): T?
	
	/** An empty [a_2]. */
	public object a_3 : a_2() {
		// Always returns null, so lookups on a_3 never consult its map.
		override fun <T> a(key: b_2<T>): T? = null
	}
}
