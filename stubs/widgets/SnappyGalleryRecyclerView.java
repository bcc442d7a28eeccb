// Stand-in for DivKit's snapping gallery view (a RecyclerView there) (not served here): a plain FrameLayout the app's view factories build.
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SnappyGalleryRecyclerView extends FrameLayout {

    // defaultsMask is the Kotlin default-arguments mask the callers pass; attrs and defStyleAttr
    // already carry the resolved values.
    public SnappyGalleryRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, attrs, defStyleAttr);
    }
}
