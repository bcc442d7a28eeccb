package errors;

/**
 * Throwable helpers.
 */
public final class ThrowableUtils {

    private ThrowableUtils() {
    }

    /**
     * Records suppressed on th, unless both are the same throwable.
     */
    public static void addSuppressed(Throwable th, Throwable suppressed) {
        if (th != suppressed) {
            th.addSuppressed(suppressed);
        }
    }
}
