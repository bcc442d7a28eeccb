// Stand-in for the Smart AdServer SDK's display-metrics helper (not served here), renamed
// config.FormatterFactory: dpToPx turns density-independent pixels into screen pixels (rounded) for
// ads/player/controls/AdChoicesView.
package config;

import android.content.res.Resources;

public final class FormatterFactory {

    private FormatterFactory() {
    }

    public static int dpToPx(int dp, Resources resources) {
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
