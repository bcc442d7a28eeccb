package model;

import com.google.api.client.json.GenericJson;

public final class YamlNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a YamlNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (YamlNode) super.set(field, value);
    }

    @Override
    public YamlNode clone() {
        return (YamlNode) super.clone();
    }
}
