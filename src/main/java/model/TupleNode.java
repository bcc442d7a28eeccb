package model;

import com.google.api.client.json.GenericJson;

public final class TupleNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a TupleNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (TupleNode) super.set(field, value);
    }

    @Override
    public TupleNode clone() {
        return (TupleNode) super.clone();
    }
}
