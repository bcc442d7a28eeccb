package model;

import com.google.api.client.json.GenericJson;

public final class PathNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a PathNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (PathNode) super.set(field, value);
    }

    @Override
    public PathNode clone() {
        return (PathNode) super.clone();
    }
}
