package model;

import com.google.api.client.json.GenericJson;

public final class XmlNode extends GenericJson {

    /**
     * Routes to GenericJson.set; the cast fails unless an XmlNode is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (XmlNode) super.set(field, value);
    }

    @Override
    public XmlNode clone() {
        return (XmlNode) super.clone();
    }
}
