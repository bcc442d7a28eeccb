// Stand-in for DivKit's GIF image view (not served here): a plain ImageView the app's view factories build.
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageWidgetView extends ImageView {

    // defaultsMask is the Kotlin default-arguments mask the callers pass; attrs and defStyleAttr
    // already carry the resolved values.
    public GifImageWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, attrs, defStyleAttr);
    }
}
