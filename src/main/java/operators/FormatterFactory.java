package operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;

/**
 * Passes the source's items on; an error from the source becomes one last item, made from the
 * error by the given function, followed by completion.
 */
public final class FormatterFactory<T> extends Observable<T> {
    private final ObservableSource<T> source;
    private final Function<? super Throwable, ? extends T> valueSupplier;

    public FormatterFactory(ObservableSource<T> source, Function<? super Throwable, ? extends T> valueSupplier) {
        this.source = source;
        this.valueSupplier = valueSupplier;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        new ObservableOnErrorReturn<>(source, valueSupplier).subscribe(observer);
    }
}
