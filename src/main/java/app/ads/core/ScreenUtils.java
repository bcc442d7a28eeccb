/*
 * Screen helpers that read configuration and display data through b_2.d.
 */
package app.ads.core;

import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.amazon.device.ads.b_2;
import com.amazon.device.ads.i_2;

public class ScreenUtils {
    /**
     * A smallest side of 600 dp or more counts as a tablet.
     */
    public static boolean isTablet() {
        return b_2.d.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Overwrites the caller's metrics with the real display size, converts both sides with i_2.m
     * and orders them by orientation. Converted sides of 400 and 800 give "800x400" for
     * "landscape" and "400x800" otherwise. Any exception, such as a null orientation, yields null.
     */
    public static String getScreenSize(DisplayMetrics metrics, String orientation){
        try {
            WindowManager windowManager = (WindowManager) b_2.d.getSystemService("window");
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            int width = i_2.m(screenWidth);
            int height = i_2.m(screenHeight);
            boolean shouldSwap = (orientation.equals("landscape"))? width < height : width > height;
            if (shouldSwap){
                int temp = width;
                width = height;
                height = temp;
            }

            return String.valueOf(width) + "x" + String.valueOf(height);
        }

        catch (Exception e){}

        return null;
    }
}
