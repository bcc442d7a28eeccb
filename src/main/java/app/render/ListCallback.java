/*
 * Completes a future with a list once a combined future finishes, and in either outcome cancels
 * the scheduled timeout that was racing it.
 */
package app.render;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public class ListCallback implements FutureCallback {
    public final CallbackToFutureAdapter.Completer completer;
    public final boolean filterNulls;
    public final ScheduledFuture timeoutFuture;

    public ListCallback(boolean filterNulls, CallbackToFutureAdapter.Completer completer, ScheduledFuture timeoutFuture) {
        this.filterNulls = filterNulls;
        this.completer = completer;
        this.timeoutFuture = timeoutFuture;
    }

    @Override
    public void onFailure(Throwable error) {
        // Failure is not passed on: the completer gets an empty unmodifiable list, then the
        // timeout future is cancelled so it does not run later.
        this.completer.set(Collections.unmodifiableList(Collections.emptyList()));
        this.timeoutFuture.cancel(true);
    }

    @Override
    public void onSuccess(Object result) {
        // Copies the result so removing nulls leaves the caller's list untouched; with
        // filterNulls, removeAll(singleton(null)) drops every null, e.g. [a, null, b] becomes [a,
        // b].
        ArrayList values = new ArrayList(((List) result));
        if (this.filterNulls) {
            values.removeAll(Collections.singleton(null));
        }

        this.completer.set(values);
        this.timeoutFuture.cancel(true);
    }
}
