// Stand-in for the DivKit JSON wrapper.
package wrappers;

import app.dispatch4.JsonSource;

public final class JsonWrapper {
    public final JsonSource source;

    public JsonWrapper(JsonSource source) {
        this.source = source;
    }
}
