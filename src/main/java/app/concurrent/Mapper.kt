package app.concurrent

/**
 * Abstraction for friendly and idiomatic map transformations.
 */
interface Mapper<P : Any, R : Any> : (P) -> R
