package model;

import com.google.api.client.json.GenericJson;

public final class RangeNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a RangeNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (RangeNode) super.set(field, value);
    }

    @Override
    public RangeNode clone() {
        return (RangeNode) super.clone();
    }
}
