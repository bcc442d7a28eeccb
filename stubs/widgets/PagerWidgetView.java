// Stand-in for DivKit's pager view (not served here): a plain FrameLayout the app's view factories build.
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PagerWidgetView extends FrameLayout {

    // defaultsMask is the Kotlin default-arguments mask the callers pass; attrs and defStyleAttr
    // already carry the resolved values.
    public PagerWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, attrs, defStyleAttr);
    }
}
