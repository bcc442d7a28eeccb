// Stand-in for DivKit's view host (DivKit is not served); the app only passes it on.
package app.ui;

public class WidgetHost {

    /** The stand-in host shows nothing, so the value it reports is always 0. */
    public static int resolveValue(WidgetHost host) {
        return 0;
    }
}
