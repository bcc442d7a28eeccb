/*
 * Creates RelativeLayout parameters with the given width and height and adds one rule, such as a
 * parent alignment.
 */
package ad.view;

import android.widget.RelativeLayout;

/**
 * Utility class to create layout params
 */
public final class LayoutParamsFactory {

    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(rule);
        return layoutParams;
    }
}
