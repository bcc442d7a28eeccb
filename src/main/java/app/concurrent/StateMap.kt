package app.concurrent

/**
 * A key-value store created by [FlowFactory].
 */
interface StateMap<K, V>
