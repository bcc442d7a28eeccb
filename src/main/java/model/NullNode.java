package model;

import com.google.api.client.json.GenericJson;

public final class NullNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a NullNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (NullNode) super.set(field, value);
    }

    @Override
    public NullNode clone() {
        return (NullNode) super.clone();
    }
}
