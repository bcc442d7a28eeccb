// Stand-in for com.iab.omid.library.pokkt.ScriptInjector of the IAB Open Measurement SDK (partner
// build, not served here): puts the OM service script into an HTML page as a <script> tag.
package com.iab.omid.library.pokkt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScriptInjector {

    private static final Pattern OPENING_TAG = Pattern.compile("<(head|body|html)(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);

    /**
     * Inserts the script right after the first opening head, body or html tag, or in front of the
     * page when it has none of them.
     */
    public static String injectScriptContentIntoHtml(String scriptContent, String html) {
        if (scriptContent == null || scriptContent.isEmpty()) {
            throw new IllegalArgumentException("Script content is null or empty");
        }
        if (html == null) {
            throw new IllegalArgumentException("HTML is null");
        }
        String tag = "<script type=\"text/javascript\">" + scriptContent + "</script>";
        Matcher matcher = OPENING_TAG.matcher(html);
        if (matcher.find()) {
            return html.substring(0, matcher.end()) + tag + html.substring(matcher.end());
        }
        return tag + html;
    }
}
