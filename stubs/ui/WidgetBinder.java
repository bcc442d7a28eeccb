// Stand-in for DivKit's view binder (DivKit is not served); the app only names it and its listener type.
package ui;

public class WidgetBinder {

    public interface Listener {
    }
}
