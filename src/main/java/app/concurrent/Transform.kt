package app.concurrent

/**
 * Abstraction for friendly and idiomatic map transformations.
 */
interface Transform<P : Any, R : Any> : (P) -> R
