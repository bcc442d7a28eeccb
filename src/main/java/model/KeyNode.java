package model;

import com.google.api.client.json.GenericJson;

public final class KeyNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a KeyNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (KeyNode) super.set(field, value);
    }

    @Override
    public KeyNode clone() {
        return (KeyNode) super.clone();
    }
}
