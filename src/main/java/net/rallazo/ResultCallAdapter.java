/*
 * Keeps a Response stream from failing by turning each Response into Result.response and an
 * upstream error into a single Result.error item followed by onComplete. subscribeActual
 * subscribes the upstream with a new ResultObserver for every downstream subscriber.
 * ResultObserver passes onSubscribe and onComplete straight through and only rewrites onNext and
 * onError.
 */
package net.rallazo;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.CompositeException;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.Observer;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.Exceptions;

/**
 * Turns each response or error into a Result value, so the subscriber never receives an
 * upstream error as onError.
 */
public final class ResultCallAdapter<T> extends Observable<Result<T>> {
    /**
     * Source of Response items; it is subscribed once per downstream subscription, never shared
     * between subscribers.
     */
    public final Observable<Response<T>> upstream;

    public ResultCallAdapter(Observable<Response<T>> upstream) { this.upstream = upstream; }

    @Override
    public void subscribeActual(Observer<? super Result<T>> observer) { this.upstream.subscribe(new ResultObserver<>(observer)); }

    /**
     * Declared as a raw Observer, so onNext receives Object and must cast each item itself.
     */
    public static class ResultObserver<R> implements Observer {
        public final Observer<? super Result<R>> downstream;

        public ResultObserver(Observer<? super Result<R>> observer) { this.downstream = observer; }

        @Override
        public void onComplete() { this.downstream.onComplete(); }

        @Override
        public void onSubscribe(Disposable disposable) { this.downstream.onSubscribe(disposable); }

        @Override
        public void onError(Throwable throwable) {
            // Any throwable while building or delivering the error Result, including a null error,
            // is sent on as a real onError instead.
            try {
                final Observer<? super Result<R>> downstream = this.downstream;
                Objects.requireNonNull(throwable, "error == null");
                downstream.onNext(Result.<R>error(throwable));
            }
            catch(final Throwable inner) {
                try {
                    this.downstream.onError(inner);
                }
                catch(final Throwable nested) {
                    // Fatal errors are rethrown at once; anything else is joined with the first
                    // failure and handed to the global RxJava error hook, because the downstream
                    // has already failed to accept it.
                    Exceptions.throwIfFatal(nested);
                    CompositeException composite = new CompositeException(inner, nested);
                    RxJavaPlugins.onError(composite);
                }
                // Returning here skips the onComplete below, so a downstream that received onError
                // never also receives completion.
                return;
            }

            // Completion follows the error item so the subscriber sees a normal end rather than a
            // stream that stays open.
            this.downstream.onComplete();
        }

        @Override
        public void onNext(Object value) {
            // Unchecked cast; an upstream item that is not a Response throws ClassCastException
            // here.
            final Response<R> response = (Response<R>) value;
            final Observer<? super Result<R>> downstream = this.downstream;
            // A null response throws out of onNext itself; it is not routed to the subscriber's
            // onError.
            Objects.requireNonNull(response, "response == null");
            downstream.onNext(Result.<R>response(response));
        }
    }
}
