// Stand-in for the Chartboost SDK's copy of the IAB Open Measurement script injector (not served here),
// as util/core/HtmlUtils drives it: the tag anchors of an HTML page, and inserting a script tag after or
// before the first anchor that lies outside the page's comments.
package ad.bridge;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScriptInjector {

    public static final Pattern HEAD_OPEN = Pattern.compile("<head(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HEAD_CLOSE = Pattern.compile("</head\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_OPEN = Pattern.compile("<body(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_CLOSE = Pattern.compile("</body\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_OPEN = Pattern.compile("<html(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_CLOSE = Pattern.compile("</html\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern FIRST_TAG = Pattern.compile("<[a-zA-Z!][^>]*>");

    private ScriptInjector() {
    }

    /** Writes html with tag right after the first match of anchor into out; false when none is found. */
    public static boolean insertAfterMatch(String html, StringBuilder out, Pattern anchor, String tag, int[][] comments) {
        return insert(html, out, anchor, tag, comments, true);
    }

    /** Writes html with tag right before the first match of anchor into out; false when none is found. */
    public static boolean insertBeforeMatch(String html, StringBuilder out, Pattern anchor, String tag, int[][] comments) {
        return insert(html, out, anchor, tag, comments, false);
    }

    private static boolean insert(String html, StringBuilder out, Pattern anchor, String tag, int[][] comments, boolean after) {
        Matcher matcher = anchor.matcher(html);
        while (matcher.find()) {
            if (!insideComment(matcher.start(), comments)) {
                int at = after ? matcher.end() : matcher.start();
                out.append(html, 0, at).append(tag).append(html, at, html.length());
                return true;
            }
        }
        return false;
    }

    private static boolean insideComment(int position, int[][] comments) {
        for (int[] range : comments) {
            if (position >= range[0] && position <= range[1]) {
                return true;
            }
        }
        return false;
    }
}
