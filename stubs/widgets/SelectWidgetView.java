// Stand-in for DivKit's select view (not served here): a plain TextView the app's view factories build.
package widgets;

import android.content.Context;
import android.widget.TextView;

public class SelectWidgetView extends TextView {

    public SelectWidgetView(Context context) {
        super(context);
    }
}
