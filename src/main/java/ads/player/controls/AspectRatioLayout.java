/*
 * RelativeLayout that shrinks one side of the size it is offered so its shape matches the
 * width-to-height ratio in videoLayer.o and videoLayer.p, then measures itself and its children
 * with both sides fixed as EXACTLY.
 */
package ads.player.controls;

import android.content.Context;
import android.widget.RelativeLayout;

import com.smartadserver.android.library.ui.o_2;

public class AspectRatioLayout extends RelativeLayout {
    public final o_2 videoLayer;

    public AspectRatioLayout(o_2 videoLayer, Context context) {
        super(context);
        this.videoLayer = videoLayer;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If either dimension is zero or negative, no ratio can be formed, so the parent's specs
        // pass through unchanged.
        if (videoLayer.o > 0 && videoLayer.p > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            float videoRatio = (float) videoLayer.o / videoLayer.p;
            // Keeps the limiting side: with 1000x400 offered and a 16x9 video, 1000/16=62.5 is
            // greater than 400/9≈44.4, so height stays 400 and width becomes
            // (int)(400*1.7777778)=711.
            if ((float) width / videoLayer.o > (float) height / videoLayer.p) {
                width = (int) (height * videoRatio);
            } else {
                height = (int) (width / videoRatio);
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
