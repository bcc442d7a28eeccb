package model;

import com.google.api.client.json.GenericJson;

public final class CharNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a CharNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (CharNode) super.set(field, value);
    }

    @Override
    public CharNode clone() {
        return (CharNode) super.clone();
    }
}
