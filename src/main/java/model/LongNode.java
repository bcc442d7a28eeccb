package model;

import com.google.api.client.json.GenericJson;

public final class LongNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a LongNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (LongNode) super.set(field, value);
    }

    @Override
    public LongNode clone() {
        return (LongNode) super.clone();
    }
}
