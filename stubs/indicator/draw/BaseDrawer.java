// Stand-in for the page-indicator library's base drawer (zhpan's BaseDrawer in viewpagerindicator; the library is
// not served here), as indicator/draw's IndicatorDrawer builds it and RoundRectDrawer extends it: it keeps the
// options and the shape kind it is given, and draws its shape into rect with paint.
package indicator.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import options.IndicatorOptions;

public class BaseDrawer implements Drawer {

    protected final IndicatorOptions options;
    protected final int shapeKind;
    /** The bounds the shape fills; empty until a caller sizes it. */
    protected final RectF rect = new RectF();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseDrawer(IndicatorOptions options, int shapeKind) {
        this.options = options;
        this.shapeKind = shapeKind;
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = rect.height() / 2f;
        drawShape(canvas, radius, radius);
    }

    @Override
    public AbstractDrawer.MeasureResult onMeasure(int normalColor, int selectedColor) {
        return new AbstractDrawer.MeasureResult();
    }

    /** Draws a plain rectangle; subclasses draw their own shape. */
    protected void drawShape(Canvas canvas, float x, float y) {
        canvas.drawRect(rect, paint);
    }
}
