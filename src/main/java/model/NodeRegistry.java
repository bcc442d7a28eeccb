package model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;

public final class NodeRegistry extends GenericJson {

    static {

        // Runs once, when NodeRegistry itself is first initialized; loading a node class alone
        // never triggers these calls. A class left off this list, NodeRegistry included, is never
        // passed to Data.nullOf here.
        Data.nullOf(ArrayNode.class);
        Data.nullOf(BoolNode.class);
        Data.nullOf(CharNode.class);
        Data.nullOf(DateNode.class);
        Data.nullOf(EnumNode.class);
        Data.nullOf(FloatNode.class);
        Data.nullOf(GroupNode.class);
        Data.nullOf(HashNode.class);
        Data.nullOf(IntNode.class);
        Data.nullOf(JsonNode.class);
        Data.nullOf(KeyNode.class);
        Data.nullOf(LongNode.class);
        Data.nullOf(MapNode.class);
        Data.nullOf(NullNode.class);
        Data.nullOf(ObjectNode.class);
        Data.nullOf(PathNode.class);
        Data.nullOf(RangeNode.class);
        Data.nullOf(StringNode.class);
        Data.nullOf(TupleNode.class);
        Data.nullOf(UnionNode.class);
        Data.nullOf(VectorNode.class);
        Data.nullOf(WordNode.class);
        Data.nullOf(XmlNode.class);
        Data.nullOf(YamlNode.class);
        Data.nullOf(ZoneNode.class);
    }

    /**
     * Routes to GenericJson.set; the cast fails unless a NodeRegistry is returned.
     */
    @Override
    public GenericJson set(final String field, final Object value) {
        return (NodeRegistry) super.set(field, value);
    }

    @Override
    public NodeRegistry clone() {
        return (NodeRegistry) super.clone();
    }
}
