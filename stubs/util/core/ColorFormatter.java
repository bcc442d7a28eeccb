// Stand-in for an internal utility of the Smart AdServer SDK (not served here) under the name
// util.core.ColorFormatter, as pixel/PixelDispatcher calls it: format(...) gives a macro's value
// between the text that stands before and after its braces.
package util.core;

public final class ColorFormatter {

    private ColorFormatter() {
    }

    public static String format(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
