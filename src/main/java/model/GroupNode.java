package model;

import com.google.api.client.json.GenericJson;

public final class GroupNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a GroupNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (GroupNode) super.set(field, value);
    }

    @Override
    public GroupNode clone() {
        return (GroupNode) super.clone();
    }
}
