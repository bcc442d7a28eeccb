// Stand-in for DivKit's video view (not served here): a plain FrameLayout the app's view factories build.
package widgets;

import android.content.Context;
import android.widget.FrameLayout;

public class VideoWidgetView extends FrameLayout {

    public VideoWidgetView(Context context) {
        super(context);
    }
}
