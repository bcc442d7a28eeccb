package model;

import com.google.api.client.json.GenericJson;

public final class BoolNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a BoolNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (BoolNode) super.set(field, value);
    }

    @Override
    public BoolNode clone() {
        return (BoolNode) super.clone();
    }
}
