// Stand-in for DivKit's tabs layout (DivTabsLayout; DivKit is not served here), under the name
// app/pager/PagerScroller pages: a frame that holds one (support-library) ViewPager and hands it out.
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class LegacyViewPagerHost extends FrameLayout {

    private final ViewPager viewPager;

    public LegacyViewPagerHost(Context context) {
        this(context, null);
    }

    public LegacyViewPagerHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
