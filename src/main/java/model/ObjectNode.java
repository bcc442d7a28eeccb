package model;

import com.google.api.client.json.GenericJson;

public final class ObjectNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless an ObjectNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (ObjectNode) super.set(field, value);
    }

    @Override
    public ObjectNode clone() {
        return (ObjectNode) super.clone();
    }
}
