// Stand-in for DivKit's host div view (not served here): a plain frame layout that the app's
// renderers draw into and take the context of.
package ui.factory;

import android.content.Context;
import android.widget.FrameLayout;

public class HostView extends FrameLayout {

    public HostView(Context context) {
        super(context);
    }
}
