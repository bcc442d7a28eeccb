package model;

import com.google.api.client.json.GenericJson;

public final class ZoneNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a ZoneNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (ZoneNode) super.set(field, value);
    }

    @Override
    public ZoneNode clone() {
        return (ZoneNode) super.clone();
    }
}
