/*
 * RelativeLayout that stacks two same-sized, centered ImageViews, each showing a horizontally
 * clipped copy of a drawable. The start image clips from the start edge at level 0, and the end
 * image clips from the end edge at level 10000. Until the levels change, the start copy shows
 * nothing and the end copy is fully visible.
 */
package widgets;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class DualImageLayout extends RelativeLayout
{
    public ImageView startImage;
    public ImageView endImage;

    public int 	  width = 0;
    public int 	  height = 0;

    public DualImageLayout(Context context, int orientation, int width, int height, int margin)
    {
        super(context);

        this.width = width;
        this.height = height;

        // The orientation value is only kept as the view's tag.
        setTag(orientation);
        setPadding(margin, margin, margin, margin);
        // Weight 1 makes this view share a LinearLayout parent's space equally with siblings of
        // the same weight.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));

        // A width or height of 0 means wrap content. For example, width 120 and height 0 give a
        // box 120 px wide that wraps vertically.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                this.width == 0 ? LayoutParams.WRAP_CONTENT : this.width,
                this.height == 0 ? LayoutParams.WRAP_CONTENT : this.height);
        param.addRule(RelativeLayout.CENTER_IN_PARENT);

        startImage = new ImageView(getContext());
        startImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Both images share one LayoutParams object, so they have identical size and centering.
        // The end image is added last and draws on top.
        addView(startImage, param);

        endImage = new ImageView(getContext());
        endImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        addView(endImage, param);

        // ImageView keeps these levels and applies them to drawables set later. On a ClipDrawable,
        // 0 hides everything and 10000 shows it all.
        startImage.setImageLevel(0);
        endImage.setImageLevel(10000);
    }

    public void setEndClip(Drawable drawable)
    {
    	// A drawable without a constant state is ignored, and the current image stays. Otherwise a
    	// new copy is wrapped, so level changes apply to the copy and not to the passed drawable.
    	if (drawable.getConstantState() == null) return;

        ClipDrawable end = new ClipDrawable(drawable.getConstantState()
                                      .newDrawable(), Gravity.END, ClipDrawable.HORIZONTAL);
        endImage.setImageDrawable(end);
    }

    public void setStartClip(Drawable drawable)
    {
    	// Same rule as setEndClip, but the visible part grows from the start edge.
    	if (drawable.getConstantState() == null) return;

        ClipDrawable start = new ClipDrawable(drawable.getConstantState()
                                   .newDrawable(), Gravity.START , ClipDrawable.HORIZONTAL);
        startImage.setImageDrawable(start);
    }
}
