// Stand-in for DivKit's view host (DivKit is not served); the app only passes it on. WidgetItem is
// the item view that app/ads/core/ResizeAnimationListener moves: it keeps its current position.
package app.ui;

import android.content.Context;
import android.view.View;

public class WidgetHost {

    /** The stand-in host shows nothing, so the value it reports is always 0. */
    public static int resolveValue(WidgetHost host) {
        return 0;
    }

    /** An item view that keeps the position it was last moved to. */
    public static class WidgetItem extends View {
        public int currentX;
        public int currentY;

        public WidgetItem(Context context) {
            super(context);
        }
    }
}
