package app.crypto;

/**
 * Simple variants of Guava's Preconditions checks.
 */
public class Preconditions2 {
    /**
     * Ensures the truth of an expression involving the state of the calling instance.
     *
     * @param expression a boolean expression
     * @param message exception message
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkState(boolean expression, String message) {
        // The message is evaluated by the caller even when the check passes, so keep it cheap to
        // build.
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
