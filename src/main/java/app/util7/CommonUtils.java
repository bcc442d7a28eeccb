package app.util7;

import android.content.Context;

import app.binding.ViewBindings;

public final class CommonUtils {

    public static boolean isNotEmpty(CharSequence s) {
        return ViewBindings.isNotEmpty(s);
    }

    /**
     * Converts density-independent pixels to pixels of the device screen, rounded.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
