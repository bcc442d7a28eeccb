/*
 * Keeps the latest Result, a value or an error, in a MutableLiveData and relays each change to
 * observers through executors they supply. ExecutorObserver is the registered LiveData observer.
 * Its onChanged wraps the result in a ResultDeliveryTask and hands it to its executor, so delivery
 * runs wherever that executor runs it.
 */
package app.render;

import androidx.lifecycle.MutableLiveData;

import util.core.StringBuilderFactory;
import app.callbacks3.ResultDeliveryTask;
import text.StringConcat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LiveResultSource<T> implements ResultSource<T> {

    public final MutableLiveData<Result<T>> liveResult = new MutableLiveData<Result<T>>();

    /**
     * Keyed by the caller's observer; the value is the wrapper registered for it on liveResult.
     */
    public final Map<Observer<? super T>, ExecutorObserver<T>> observers = new HashMap<Observer<? super T>, ExecutorObserver<T>>();

    public static final class ExecutorObserver<T> implements androidx.lifecycle.Observer {
        public final AtomicBoolean active = new AtomicBoolean(true);
        public final Executor executor;
        public final Observer<? super T> observer;

        public ExecutorObserver(Executor executor2, Observer<? super T> observer2) {
            this.executor = executor2;
            this.observer = observer2;
        }

        @Override
        public void onChanged(Object o) {
            Result result = (Result) o;
            this.executor.execute(new ResultDeliveryTask(this, result));
        }
    }

    public static final class Result<T> {
        public final T value;
        public final Throwable error;

        public Result(T t, Throwable th) {
            this.value = t;
            this.error = th;
        }

        public boolean isSuccess() {
            // Success depends only on error, so a Result with a null value and a null error still
            // counts as success.
            return this.error == null;
        }

        @Override
        public String toString() {
            // For value 5 the middle part is "Value: 5"; with an error it is "Error: " followed by
            // the throwable's text.
            return StringConcat.concat(StringBuilderFactory.create("[Result: <"),
                    isSuccess() ? StringBuilderFactory.create("Value: ").append(this.value).toString() : StringBuilderFactory.create("Error: ").append(this.error).toString(), ">]");
        }
    }
}
