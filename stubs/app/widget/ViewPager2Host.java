// Stand-in for DivKit's pager view (DivPagerView; DivKit is not served here), under the name
// app/pager/PagerScroller pages: a frame that holds one ViewPager2 and hands it out.
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPager2Host extends FrameLayout {

    private final ViewPager2 viewPager;

    public ViewPager2Host(Context context) {
        this(context, null);
    }

    public ViewPager2Host(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }
}
