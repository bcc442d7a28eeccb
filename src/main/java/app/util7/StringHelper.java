package app.util7;

import app.binding.ViewBindings;

/**
 * Text check under the name some ad classes use; see ViewBindings.
 */
public final class StringHelper {

    public static boolean isNotEmpty(CharSequence s) {
        return ViewBindings.isNotEmpty(s);
    }
}
