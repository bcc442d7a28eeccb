package app.concurrent

/**
 * Abstraction for friendly and idiomatic reference creation.
 */
interface Producer<out T : Any> : () -> T?
