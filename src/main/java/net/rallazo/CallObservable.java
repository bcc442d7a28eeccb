/*
 * Turns a Retrofit Call into an Observable of its Response, executing the call on the subscribing
 * thread. Each subscription clones the call, so the same CallObservable can be subscribed more
 * than once. The clone is wrapped in a CallDisposable, whose dispose sets a flag and cancels the
 * call. Each emission checks that flag first.
 */
package net.rallazo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs a copy of the call synchronously for each subscriber and emits its one response, then
 * completes. Disposing cancels the call.
 */
public final class CallObservable<T> extends Observable<Response<T>> {
    public final Call<T> originalCall;

    public CallObservable(Call<T> originalCall) { this.originalCall = originalCall; }

    @Override
    public void subscribeActual(Observer<? super Response<T>> observer) {
        // A Retrofit Call can run only once, so each subscriber gets a fresh clone.
        final Call<T> call = this.originalCall.clone();
        final CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);
        // Downstream may dispose inside onSubscribe, and in that case the call is never executed.
        if(disposable.isDisposed()) return;

        boolean terminated = false;
        try {
            final Response<T> response = call.execute();
            if(!disposable.isDisposed()) observer.onNext(response);
            if(!disposable.isDisposed()) {
                // Set before onComplete so that an exception thrown by onComplete goes to
                // RxJavaPlugins, not to onError after completion.
                terminated = true;
                observer.onComplete();
            }
        }
        catch(Throwable t) {
            Exceptions.throwIfFatal(t);
            if(terminated) RxJavaPlugins.onError(t);
            else if(!disposable.isDisposed()) {
                try { observer.onError(t); }
                catch(Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    public static final class CallDisposable implements Disposable {
        public final Call<?> call;
        public volatile boolean disposed;

        public CallDisposable(Call<?> call) { this.call = call; }

        @Override
        public void dispose() {
            this.disposed = true;
            this.call.cancel();
        }

        @Override
        public boolean isDisposed() { return this.disposed; }
    }
}
