package app.concurrent

/**
 * Factory for lazily computed values, mapping functions and key-value stores.
 */
interface FlowFactory {
    /**
     * Creates a memoized supplier for the value of [producer].
     *
     * @param producer The function that produces the value.
     */
    fun <T : Any> memoize(producer: () -> T): Supplier<T>

    /**
     * Creates a producer whose value is computed lazily.
     */
    fun <T : Any> lazyProducer(producer: () -> T?): Producer<T>

    /**
     * Creates a supplier whose value is computed lazily, with a [condition] callback
     * and an [action] that receives the computed value.
     */
    fun <T : Any> selectWhen(
        producer: () -> T,
        condition: (Boolean) -> T?,
        action: (T) -> Unit
    ): Supplier<T>

    /**
     * Creates a memoized supplier supporting a fallback value.
     */
    fun <T : Any> withDefault(producer: () -> T, defaultValue: T): Supplier<T>

    /**
     * Creates a mapping function from [mapper].
     */
    fun <K : Any, V : Any> mapValues(mapper: (K) -> V): Mapper<K, V>

    /**
     * Creates a mapping function from [transform].
     */
    fun <K : Any, V : Any> transformValues(transform: (K) -> V): Transform<K, V>

    /**
     * Creates a key-value store.
     */
    fun <K : Any, V : Any> createMap(): StateMap<K, V>

    /**
     * Creates a key-value cache.
     */
    fun <K : Any, V : Any> createCache(): StateCache<K, V>
}
