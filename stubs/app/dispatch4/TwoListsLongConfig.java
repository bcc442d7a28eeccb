// Stand-in for a DivKit entity class (not served here) under the app's name TwoListsLongConfig; the app's
// InputValidator only reads its companion object.
package app.dispatch4;

public final class TwoListsLongConfig {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
