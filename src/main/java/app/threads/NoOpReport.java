/*
 * A one-argument function that ignores its argument and returns Unit; ReportingExecutor uses it as
 * its default error-report callback.
 */
package app.threads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpReport extends Lambda implements Function1 {
    public static final NoOpReport INSTANCE = new NoOpReport();

    public NoOpReport() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
