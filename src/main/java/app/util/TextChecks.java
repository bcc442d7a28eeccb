package app.util;

import app.binding.ViewBindings;

/**
 * Text check under the name some ad classes use; see ViewBindings.
 */
public final class TextChecks {

    public static boolean isNotEmpty(CharSequence s) {
        return ViewBindings.isNotEmpty(s);
    }
}
