package model;

import com.google.api.client.json.GenericJson;

public final class JsonNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a JsonNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (JsonNode) super.set(field, value);
    }

    @Override
    public JsonNode clone() {
        return (JsonNode) super.clone();
    }
}
