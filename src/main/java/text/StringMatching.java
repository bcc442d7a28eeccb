package text;

/**
 * String search helpers.
 */
public final class StringMatching {

    private StringMatching() {
    }

    /**
     * Whether other occurs in s. The last argument is the default-argument mask: bit 2 means
     * ignoreCase was left out, so the match is case-sensitive.
     */
    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.contains(s, other, (mask & 2) == 0 && ignoreCase);
    }
}
