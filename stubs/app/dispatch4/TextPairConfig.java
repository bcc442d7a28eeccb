// Stand-in for a DivKit entity class (not served here) under the app's name TextPairConfig; the
// app's InputValidator only reads the companion object of its Section.
package app.dispatch4;

public final class TextPairConfig {

    public static final class Section {

        public static final Companion Companion = new Companion();

        public static final class Companion {
        }
    }
}
