// Stand-in for DivKit's page-indicator shape (IndicatorParams.Shape; DivKit is not served here), under the names
// ui/indicator's drawers use: invoke() gives the shape's colour; a rounded-rect shape also keeps its item size
// and its stroke width and colour.
package indicator;

public class SizeSpec {

    private final int color;

    public SizeSpec(int color) {
        this.color = color;
    }

    /** The shape's fill colour. */
    public int invoke() {
        return color;
    }

    public static final class RoundRectSpec extends SizeSpec {
        private final IndicatorItem.RectItem item;
        private final float strokeWidth;
        private final int strokeColor;

        public RoundRectSpec(int color, IndicatorItem.RectItem item, float strokeWidth, int strokeColor) {
            super(color);
            this.item = item;
            this.strokeWidth = strokeWidth;
            this.strokeColor = strokeColor;
        }

        public IndicatorItem.RectItem getItem() {
            return item;
        }

        public float getStrokeWidth() {
            return strokeWidth;
        }

        public int getStrokeColor() {
            return strokeColor;
        }
    }
}
