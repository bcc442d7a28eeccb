// Stand-in for DivKit's tabs layout (not served here): a plain vertical LinearLayout the app's
// view factory builds.
package tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TabsContainerLayout extends LinearLayout {

    // defaultsMask is the Kotlin default-arguments mask the callers pass; attrs already carries
    // the resolved value.
    public TabsContainerLayout(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
