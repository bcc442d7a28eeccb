// Stand-in for DivKit's state container view (not served here): a plain FrameLayout the app's view factories build.
package widgets;

import android.content.Context;
import android.widget.FrameLayout;

public class StateContainerView extends FrameLayout {

    public StateContainerView(Context context) {
        super(context);
    }
}
