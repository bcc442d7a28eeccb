/*
 * Adapts an Observable of Retrofit Response objects into an Observable of their bodies.
 * BodyObserver sits between upstream and downstream. After an unsuccessful response it sets
 * terminated and forwards the HttpException. From then on it suppresses upstream completion and
 * sends any later upstream error to RxJavaPlugins, so downstream does not receive a second
 * terminal event from upstream.
 */
package net.rallazo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Emits the body of each successful response; an unsuccessful response ends the stream with an
 * HttpException instead.
 */
public final class BodyObservable<T> extends Observable<T> {
    public final Observable<Response<T>> upstream;

    public BodyObservable(Observable<Response<T>> upstream) { this.upstream = upstream; }

    @Override
    public void subscribeActual(Observer<? super T> observer) { this.upstream.subscribe(new BodyObserver<>(observer)); }

    public static final class BodyObserver<R> implements Observer<Response<R>> {
        public final Observer<? super R> downstream;
        public boolean terminated;

        public BodyObserver(Observer<? super R> downstream) { this.downstream = downstream; }

        @Override
        public void onSubscribe(Disposable disposable) { this.downstream.onSubscribe(disposable); }

        @Override
        public void onNext(Response<R> response) {
            if(response.isSuccessful()) {
                this.downstream.onNext(response.body());
                return;
            }
            this.terminated = true;
            // HttpException wraps the response, so downstream can read the status code and error
            // body from it.
            final HttpException error = new HttpException(response);
            try { this.downstream.onError(error); }
            catch(Throwable inner) {
                // A fatal error such as VirtualMachineError is rethrown. Any other failure inside
                // downstream's onError is reported globally together with the original error,
                // because the stream has already delivered its terminal event.
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(error, inner));
            }
        }

        @Override
        public void onComplete() {
            if(!this.terminated) this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            if(!this.terminated) {
                this.downstream.onError(throwable);
                return;
            }
            // The stream has already ended with an HttpException; a later error is reported globally.
            RxJavaPlugins.onError(new IllegalStateException("Error after the stream ended", throwable));
        }
    }
}
