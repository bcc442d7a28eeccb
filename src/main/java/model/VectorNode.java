package model;

import com.google.api.client.json.GenericJson;

public final class VectorNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a VectorNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (VectorNode) super.set(field, value);
    }

    @Override
    public VectorNode clone() {
        return (VectorNode) super.clone();
    }
}
