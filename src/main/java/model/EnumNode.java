package model;

import com.google.api.client.json.GenericJson;

public final class EnumNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless an EnumNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (EnumNode) super.set(field, value);
    }

    @Override
    public EnumNode clone() {
        return (EnumNode) super.clone();
    }
}
