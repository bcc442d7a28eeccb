// Stand-in for DivKit's global variable/options holder (not served here); the app's screen module
// keeps its Options value and BuilderProvider hands it out, calling none of its members.
package options;

public final class OptionsHolder {

    private OptionsHolder() {
    }

    public static class Options {
    }
}
