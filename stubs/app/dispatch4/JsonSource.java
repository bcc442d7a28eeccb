// Stand-in for the DivKit JSON source type; the app only wraps it.
package app.dispatch4;

public interface JsonSource {
}
