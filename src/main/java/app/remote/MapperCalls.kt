package app.remote

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Chains one of the shared response mappers (ResponseHandler, ResponseMapper2, ...) onto a call.
 * Those mappers are untyped Functions whose result depends on their kind, so the result type is
 * the one the caller expects: a retrofit Response of the domain model for most kinds.
 */
@Suppress("UNCHECKED_CAST")
fun <R> Observable<*>.flatMap(mapper: Function<*, *>): Observable<R> =
    (this as Observable<Any?>).flatMap(mapper as Function<Any?, ObservableSource<R>>)
