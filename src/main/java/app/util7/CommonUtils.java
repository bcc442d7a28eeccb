/*
 * Forwards the emptiness check and dp-to-pixel conversion to ViewBindings and DisplayUtils, so
 * both give identical results.
 */
package app.util7;

import android.content.Context;

import app.binding.ViewBindings;

public final class CommonUtils {

    public static boolean isNotEmpty(CharSequence s) {
        return ViewBindings.isNotEmpty(s);
    }

    public static int dpToPx(Context context, int dp) {
        return DisplayUtils.dpToPx(context, dp);
    }
}
