// Stand-in for a DivKit entity class (not served here) under the app's name TextRulesConfig; the
// app's InputValidator only reads its Rules object.
package app.dispatch4;

public final class TextRulesConfig {

    public static final class Rules {

        public static final Rules INSTANCE = new Rules();
    }
}
