// Stand-in for DivKit's page-indicator style (IndicatorParams.Style; DivKit is not served here), under the name
// ui/indicator's drawers read: the shape they draw, kept as given.
package indicator;

public class IndicatorStyle {

    private final SizeSpec sizeSpec;

    public IndicatorStyle(SizeSpec sizeSpec) {
        this.sizeSpec = sizeSpec;
    }

    public SizeSpec getSizeSpec() {
        return sizeSpec;
    }
}
