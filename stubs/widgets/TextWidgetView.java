// Stand-in for DivKit's text view (not served here): a plain TextView the app's view factories build.
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextWidgetView extends TextView {

    // defaultsMask is the Kotlin default-arguments mask the callers pass; attrs and defStyleAttr
    // already carry the resolved values.
    public TextWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, attrs, defStyleAttr);
    }
}
