/*
 * Base for typed log nodes whose equality and hash depend only on the type string and the text of
 * the JSON data.
 */
package log.core;

import java.util.Arrays;

import org.json.JSONObject;

public abstract class Node2 {

    public abstract String getType();

    public abstract JSONObject getData();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Node2)) return false;
        Node2 node2 = (Node2) o;
        // Data is compared by its serialized text; two nodes that both have null data are equal,
        // and null never equals non-null.
        return getType().equals(node2.getType()) && ((getData() != null) ? node2.getData() != null && getData().toString().equals(node2.getData().toString()) : node2.getData() == null);
    }

    @Override
    public int hashCode() {
        // Data is hashed by its text, as equals compares it
        return Arrays.hashCode(new Object[]{getType(), getData() != null ? getData().toString() : null});
    }
}
