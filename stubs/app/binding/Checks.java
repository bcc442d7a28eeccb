// Stand-in for the argument checks of the Chartboost SDK's copy of the IAB Open Measurement utilities
// (not served here) under the name util/core/HtmlUtils gives them: a null or empty string is refused.
package app.binding;

public final class Checks {

    private Checks() {
    }

    public static void checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
