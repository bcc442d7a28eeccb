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
        // The constructor never stores executor, so equality and hashCode depend on level alone.
        // Any two keys with the same level are equal.
        return level == ExecutorKey.level && Objects.equal(executor, ExecutorKey.executor);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{level, executor});
    }

    // The executor argument is not stored; the field always stays null.
    public ExecutorKey(int level, Executor executor) {
        this.level = level;
        this.executor = null;
    }
}
