package app.util4;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Utility class for UI-specific helper functionality.
 */
public class UiUtils {

    /**
     * Return an "added" index that wraps around a collection.
     *
     * @param reversed  If true, the modified value will be {@code (--index + size) % size}. If false, the
     *                  modified value will be {@code (index + size) % size}.
     * @param index     The index of the element to reference.
     * @param size      The number of elements in the collection that is being indexed.
     */
    public static int wrapIndex(boolean reversed, int index, int size) {
        // Guards the modulo, which would throw ArithmeticException for a size of 0.
        if (size == 0) {
            return 0;
        } else if (reversed) {
            // Steps back one position. Example: index 0, size 5 gives (-1 + 5) % 5 = 4. Index must
            // be at least 1 - size, because Java's % keeps a negative sign.
            return (--index + size) % size;
        } else {
            return (index + size) % size;
        }
    }

    public static int dpToPx(float dp) {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * metrics.density;
        // Rounds to the nearest pixel for non-negative values. Example: 10dp at density 2.625
        // gives 26.25 + 0.5, which truncates to 26.
        return (int) (px + 0.5f);
    }

}
