package model;

import com.google.api.client.json.GenericJson;

public final class MapNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a MapNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (MapNode) super.set(field, value);
    }

    @Override
    public MapNode clone() {
        return (MapNode) super.clone();
    }
}
