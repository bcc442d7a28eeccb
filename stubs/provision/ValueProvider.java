// Stand-in for the provider type of DivKit's generated dependency wiring (not served here): the
// app's providers return one value per get(), as javax.inject's Provider does.
package provision;

public interface ValueProvider extends javax.inject.Provider<Object> {
}
