package model;

import com.google.api.client.json.GenericJson;

/**
 * Routes to GenericJson.set; the cast fails unless an ArrayNode is returned.
 */
public final class ArrayNode extends GenericJson {

    @Override
    public GenericJson set(final String field, final Object value) {
        return (ArrayNode) super.set(field, value);
    }

    @Override
    public ArrayNode clone() {
        return (ArrayNode) super.clone();
    }
}
