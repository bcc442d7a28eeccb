package app.concurrent

/**
 * A key-value cache created by [FlowFactory].
 */
interface StateCache<K, V>
