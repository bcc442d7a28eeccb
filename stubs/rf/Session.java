/*
 * Stand-in for Play Core's asset-pack session manager (com.google.android.play:asset-delivery, not
 * served here) under the minified package rf: e maps a session id to its record, and b(bundle) reads
 * the name of the pack that a status update is about (the first of its "pack_names").
 */
package rf;

import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Session {
    public final Map<Integer, SessionEntry> e = new HashMap<>();

    public static String b(Bundle bundle) {
        List<String> names = bundle.getStringArrayList("pack_names");
        return names == null || names.isEmpty() ? "" : names.get(0);
    }
}
