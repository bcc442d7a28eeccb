package model;

import com.google.api.client.json.GenericJson;

public final class UnionNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a UnionNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (UnionNode) super.set(field, value);
    }

    @Override
    public UnionNode clone() {
        return (UnionNode) super.clone();
    }
}
