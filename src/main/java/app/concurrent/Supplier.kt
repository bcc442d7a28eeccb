package app.concurrent

/**
 * Abstraction for friendly and idiomatic reference access methods.
 */
interface Supplier<out T : Any> : () -> T
