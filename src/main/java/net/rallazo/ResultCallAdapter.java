package net.rallazo;

import e30.RxJavaPlugins;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.Objects;

import r20.Observable;
import r20.Observer;

import retrofit2.Response;

import s20.Disposable;

import t20.Exceptions;

/**
 * Turns each response or error into a TypedHolder value, so the subscriber never receives an
 * upstream error as onError.
 */
public final class ResultCallAdapter<T> extends Observable<TypedHolder<T>> {
    public final Observable<Response<T>> upstream;

    public ResultCallAdapter(Observable<Response<T>> upstream) { this.upstream = upstream; }

    @Override
    public void e(Observer<? super TypedHolder<T>> observer) { this.upstream.a(new ResultObserver<>(observer)); }

    public static class ResultObserver<R> implements Observer {
        public final Observer<? super TypedHolder<R>> downstream;

        public ResultObserver(Observer<? super TypedHolder<R>> observer) { this.downstream = observer; }

        @Override
        public void b() { this.downstream.b(); }

        @Override
        public void c(Disposable disposable) { this.downstream.c(disposable); }

        @Override
        public void d(Throwable throwable) {
            try {
                final Observer<? super TypedHolder<R>> downstream = this.downstream;
                Objects.requireNonNull(throwable, "error == null");
                downstream.f(new TypedHolder<R>(null, throwable));
            }
            catch(final Throwable inner) {
                try {
                    this.downstream.d(inner);
                }
                catch(final Throwable nested) {
                    Exceptions.t(nested);
                    CompositeException composite = new CompositeException(inner, nested);
                    RxJavaPlugins.b(composite);
                }
                // Skips completion, because the downstream has already been sent an error.
                return;
            }

            this.downstream.b();
        }

        @Override
        public void f(Object value) {
            final Response response = (Response)value;
            final Observer<? super TypedHolder<R>> downstream = this.downstream;
            Objects.requireNonNull(response, "response == null");
            downstream.f(new TypedHolder<R>(response, (Throwable) null));
        }
    }
}
