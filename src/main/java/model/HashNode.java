package model;

import com.google.api.client.json.GenericJson;

public final class HashNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a HashNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (HashNode) super.set(field, value);
    }

    @Override
    public HashNode clone() {
        return (HashNode) super.clone();
    }
}
