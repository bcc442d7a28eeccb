// Stand-in for the page-indicator library's drawer base (zhpan's BaseDrawer in viewpagerindicator; the library
// is not served here), under the name indicator/draw/Drawer gives it: only its measure-result type is named.
package indicator.draw;

public abstract class AbstractDrawer {

    /** The size a drawer measures; indicator/draw/Drawer only names the type. */
    public static class MeasureResult {
    }
}
