package model;

import com.google.api.client.json.GenericJson;

public final class DateNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a DateNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (DateNode) super.set(field, value);
    }

    @Override
    public DateNode clone() {
        return (DateNode) super.clone();
    }
}
