/*
 * A one-argument function that rejects a null string and otherwise does nothing, returning Unit;
 * ReportingExecutor uses it as its default log callback.
 */
package app.threads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpLog extends Lambda implements Function1 {
    public static final NoOpLog INSTANCE = new NoOpLog();

    public NoOpLog() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }
}
