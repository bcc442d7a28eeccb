// Stand-in for the page-indicator library's circle drawer (zhpan's CircleDrawer in viewpagerindicator; the library
// is not served here), which indicator/draw's IndicatorDrawer picks for type 2: a circle of radius x in the middle
// of rect.
package indicator.draw;

import android.graphics.Canvas;

import options.IndicatorOptions;

public class CircleDrawer extends BaseDrawer {

    public CircleDrawer(IndicatorOptions options) {
        super(options, 2);
    }

    @Override
    protected void drawShape(Canvas canvas, float x, float y) {
        canvas.drawCircle(rect.centerX(), rect.centerY(), x, paint);
    }
}
