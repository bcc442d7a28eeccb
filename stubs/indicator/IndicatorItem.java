// Stand-in for DivKit's page-indicator item size (IndicatorParams.ItemSize; DivKit is not served here), under the
// names ui/indicator's drawers use: a circle by its radius, a rounded rect by width, height and corner radius.
package indicator;

public abstract class IndicatorItem {

    public static final class CircleItem extends IndicatorItem {
        private final float radius;

        public CircleItem(float radius) {
            this.radius = radius;
        }

        public float getRadius() {
            return radius;
        }
    }

    public static final class RectItem extends IndicatorItem {
        private final float width;
        private final float height;
        private final float cornerRadius;

        public RectItem(float width, float height, float cornerRadius) {
            this.width = width;
            this.height = height;
            this.cornerRadius = cornerRadius;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        public float getCornerRadius() {
            return cornerRadius;
        }
    }
}
