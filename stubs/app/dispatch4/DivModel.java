// Stand-in for DivKit's common base of the layout-description data classes (not served here): its id.
package app.dispatch4;

public interface DivModel {
    String getId();
}
