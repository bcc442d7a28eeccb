package model;

import com.google.api.client.json.GenericJson;

public final class IntNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless an IntNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (IntNode) super.set(field, value);
    }

    @Override
    public IntNode clone() {
        return (IntNode) super.clone();
    }
}
