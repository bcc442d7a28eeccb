package app.binding;

/**
 * Null-safe text checks and a single-pass multi-replace used while reading and writing VAST XML.
 */
public final class ViewBindings {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    /**
     * Replaces every occurrence of searchList[i] with replacementList[i] in one left-to-right
     * pass; replaced text is not searched again. Where several search strings start at the same
     * position, the earlier one in the list wins. Empty or null search strings are skipped.
     */
    public static String replaceEach(String text, String[] searchList, String[] replacementList) {
        if (isEmpty(text) || searchList == null || replacementList == null) {
            return text;
        }
        if (searchList.length != replacementList.length) {
            throw new IllegalArgumentException("Search and replacement lists differ in length: "
                    + searchList.length + " vs " + replacementList.length);
        }
        StringBuilder out = new StringBuilder(text.length());
        int start = 0;
        while (true) {
            int found = -1;
            int which = -1;
            for (int i = 0; i < searchList.length; i++) {
                if (isEmpty(searchList[i]) || replacementList[i] == null) {
                    continue;
                }
                int index = text.indexOf(searchList[i], start);
                if (index != -1 && (found == -1 || index < found)) {
                    found = index;
                    which = i;
                }
            }
            if (found == -1) {
                break;
            }
            out.append(text, start, found).append(replacementList[which]);
            start = found + searchList[which].length();
        }
        return out.append(text, start, text.length()).toString();
    }
}
