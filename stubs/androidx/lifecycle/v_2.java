// Stand-in for a minified class that the tree names androidx.lifecycle.v_2 (no served library has it):
// the headers of a successful response, by name, that cloud/CloudCallback hands to loading/LoadCallback
// with the loaded model.
package androidx.lifecycle;

import java.util.Map;

public final class v_2 {

    public final Map headers;

    public v_2(Map headers) {
        this.headers = headers;
    }
}
