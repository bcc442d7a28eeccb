// Stand-in for a string helper of the script injector that util/core/HtmlUtils copies from an ad SDK (not
// served here), under the name HtmlUtils gives it: puts the script tag in front of a page that has no tag
// to anchor it.
package util.core;

public final class HtmlJoiner {

    private HtmlJoiner() {
    }

    public static String join(String tag, String html) {
        return tag + html;
    }
}
