// Stand-in for DivKit's gallery RecyclerView (DivRecyclerView; DivKit is not served here), under the name
// app/pager/PagerScroller scrolls: a plain RecyclerView.
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class PagerRecyclerView extends RecyclerView {

    public PagerRecyclerView(Context context) {
        super(context);
    }

    public PagerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
