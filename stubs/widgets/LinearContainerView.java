// Stand-in for DivKit's linear container view (not served here): a plain LinearLayout the app's view factories build.
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearContainerView extends LinearLayout {

    // defaultsMask is the Kotlin default-arguments mask the callers pass; attrs and defStyleAttr
    // already carry the resolved values.
    public LinearContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, attrs, defStyleAttr);
    }
}
