// Stand-in for an internal utility of the Smart AdServer SDK (not served here) under the name
// support.Md5Hasher, as pixel/PixelDispatcher calls it: substitute(...) puts each macro's value in
// the URL in place of the macro's name.
package support;

import java.util.Map;

public final class Md5Hasher {

    private Md5Hasher() {
    }

    public static String substitute(String url, Map<String, String> macros) {
        if (url == null || macros == null) {
            return url;
        }
        for (Map.Entry<String, String> macro : macros.entrySet()) {
            if (macro.getKey() != null && !macro.getKey().isEmpty() && macro.getValue() != null) {
                url = url.replace(macro.getKey(), macro.getValue());
            }
        }
        return url;
    }
}
