package model;

import com.google.api.client.json.GenericJson;

public final class WordNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless a WordNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (WordNode) super.set(field, value);
    }

    @Override
    public WordNode clone() {
        return (WordNode) super.clone();
    }
}
