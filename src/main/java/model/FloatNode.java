package model;

import com.google.api.client.json.GenericJson;

public final class FloatNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a FloatNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (FloatNode) super.set(field, value);
    }

    @Override
    public FloatNode clone() {
        return (FloatNode) super.clone();
    }
}
