// Stand-in for DivKit's gallery view (a RecyclerView there) (not served here): a plain FrameLayout the app's view factories build.
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GalleryRecyclerView extends FrameLayout {

    // defaultsMask is the Kotlin default-arguments mask the callers pass; attrs and defStyleAttr
    // already carry the resolved values.
    public GalleryRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, attrs, defStyleAttr);
    }
}
