// Stand-in for DivKit's slider view (not served here): a plain FrameLayout the app's view factories build.
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderWidgetView extends FrameLayout {

    // defaultsMask is the Kotlin default-arguments mask the callers pass; attrs and defStyleAttr
    // already carry the resolved values.
    public SliderWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, attrs, defStyleAttr);
    }
}
