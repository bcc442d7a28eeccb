/*
 * Adapts a Retrofit call into the RxJava 2 type picked by the boolean flags. adapt first wraps the
 * call in a CallObservable that emits Response items. It then optionally maps those items to
 * Result values or to bodies. Finally it converts the stream to Flowable, Single, Maybe,
 * Completable or leaves it as an Observable.
 */
package net.rallazo;

import io.reactivex.internal.operators.observable.ObservableSingleMaybe;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class ResultAdapter<R> implements CallAdapter<R, Object> {
    public final Type responseType;
    public final boolean isResult;
    public final boolean isBody;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isMaybe;
    public final boolean isCompletable;

    public ResultAdapter(final Type responseType, final Scheduler scheduler, final boolean isAsync, final boolean isResult, final boolean isBody, final boolean isFlowable, final boolean isSingle, final boolean isMaybe, final boolean isCompletable) {
        this.responseType = responseType;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public Type responseType() { return this.responseType; }

    @Override
    public Object adapt(final Call<R> call) {
        Observable observable = new CallObservable<>(call);
        // isResult is checked before isBody, so it wins when both are set; when neither is set the
        // raw Response items pass through unchanged.
        if(this.isResult) observable = new ResultCallAdapter<>(observable);
        else if(this.isBody) observable = new BodyObservable<>(observable);

        // The output flags are tested in a fixed order (Flowable, Single, Maybe, Completable), so
        // the first true flag decides the returned type and later flags are ignored.
        if(this.isFlowable){
            io.reactivex.internal.operators.flowable.FlowableFromObservable flowable = new io.reactivex.internal.operators.flowable.FlowableFromObservable<>(observable);
            // Latest-value backpressure keeps only the newest item while the subscriber is not
            // requesting, so slow consumers never buffer responses.
            return new io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest<>(flowable);
        }
        // A null default value means an empty upstream ends in NoSuchElementException instead of a
        // success value.
        if(this.isSingle) return new ObservableSingleSingle<>(observable, null);
        // The Maybe completes without a value when the upstream completes empty.
        if(this.isMaybe) return new ObservableSingleMaybe<>(observable);
        // Items are discarded; only completion or the upstream error reaches the subscriber.
        if(this.isCompletable) return new io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable<>(observable);
        return observable;
    }
}
