package app.util7;

import android.content.Context;

/**
 * Utility class to convert dp to pixels with the context's display density
 */
public final class DisplayUtils {

    /**
     * Rounds to the nearest pixel, e.g. 5 dp at density 2.75 gives 14.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
