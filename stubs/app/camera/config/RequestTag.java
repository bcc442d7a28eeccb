// Stand-in for the app's copy of camera-core's TagBundle (androidx.camera.core.impl.TagBundle keeps its map protected)
// under the name app.camera.config.RequestTag: a TagBundle whose tags, by key, are readable as values.
package app.camera.config;

import androidx.camera.core.impl.TagBundle;

import java.util.Map;

public class RequestTag extends TagBundle {

    public final Map<String, Object> values;

    public RequestTag(Map<String, Object> tags) {
        super(tags);
        this.values = mTagMap;
    }
}
