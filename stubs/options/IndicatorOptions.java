// Stand-in for the page-indicator library's options (zhpan's IndicatorOptions in viewpagerindicator; the library
// is not served here), under the name indicator/draw's IndicatorDrawer and RoundRectDrawer use: only the
// indicator type that picks the drawer (2 circle, 4 rounded rect), kept as set.
package options;

public class IndicatorOptions {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
