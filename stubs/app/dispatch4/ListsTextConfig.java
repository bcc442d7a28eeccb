// Stand-in for a DivKit entity class (not served here) under the app's name ListsTextConfig; the app's
// InputValidator only reads its companion object, typed as ErrorReporter.
package app.dispatch4;

public final class ListsTextConfig {

    public static final ErrorReporter Companion = new ErrorReporter();
}
