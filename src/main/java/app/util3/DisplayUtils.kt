package app.util3

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

/**
 * Little util class to convert dp and px
 */
object DisplayUtils {
    /**
     * Read once from system resources at first use.
     */
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    /**
     * Convert from dp to px
     * @param dp float
     * @return float
     */
    fun dipToPx(dp: Float): Float {
        return dp * displayMetrics.density
    }
    fun dipToPxRounded(dp: Int): Int {
        // E.g. density 2.75 and 10 dp gives 27.5, rounded to 28.
        return (dp * displayMetrics.density).roundToInt()
    }
}
