package model;

import com.google.api.client.json.GenericJson;

public final class StringNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a StringNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (StringNode) super.set(field, value);
    }

    @Override
    public StringNode clone() {
        return (StringNode) super.clone();
    }
}
