// Stand-in for a string-building helper that R8 outlined out of the SDK code merged into util/core/HtmlUtils
// (no served library holds it), under the name HtmlUtils gives it: a prefix followed by a number, such as
// "csd-0", built in a StringBuilder of the given capacity.
package util.core;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String build(int capacity, String prefix, int number) {
        return new StringBuilder(capacity).append(prefix).append(number).toString();
    }
}
