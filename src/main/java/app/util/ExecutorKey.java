package app.util;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.concurrent.Executor;

public class ExecutorKey {

    public final int level;

    public final Executor executor;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExecutorKey)) {
            return false;
        }
        ExecutorKey ExecutorKey = (ExecutorKey) o;
        // Equality and hashCode depend on both level and executor.
        // Two keys are equal only when both level and executor match.
        return level == ExecutorKey.level && Objects.equal(executor, ExecutorKey.executor);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{level, executor});
    }

    // The executor argument is stored as given.
    public ExecutorKey(int level, Executor executor) {
        this.level = level;
        this.executor = executor;
    }
}
