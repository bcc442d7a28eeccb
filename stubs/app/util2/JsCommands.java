// Stand-in for an ad SDK's outlined string-building helper (not served here) under the name
// app.util2.JsCommands, as app/motion/MotionTracker calls it: appends the number and the suffix to the
// builder and returns its text.
package app.util2;

public final class JsCommands {

    private JsCommands() {
    }

    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
