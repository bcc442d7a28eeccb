// Stand-in for the Kontakt beacon SDK's precondition checks (SDKPreconditions, not served here) under the
// name appmodule.ApplicationModule, as app/permission/PermissionChecker calls them: a failed check throws.
package appmodule;

public final class ApplicationModule {

    private ApplicationModule() {
    }

    /** Throws IllegalArgumentException with the message when the expression is false. */
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Throws NullPointerException with the message when the reference is null, else returns it. */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
