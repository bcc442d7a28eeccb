// Stand-in for the page-indicator library's options (zhpan's IndicatorOptions in viewpagerindicator; the library
// is not served here), under the name progress/IndicatorUtils and banner/BannerIndicatorListener use: the item
// width and the spacing between items, kept as set.
package indicator;

public class IndicatorOptions {

    private float itemWidth;
    private float spacing;

    public float getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(float itemWidth) {
        this.itemWidth = itemWidth;
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }
}
