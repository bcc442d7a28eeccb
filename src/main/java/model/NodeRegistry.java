package model;

import gg.a_2;
import jg.f_2;
import jg.j_2;

public final class NodeRegistry extends a_2 {

    static {

        // Runs once, when NodeRegistry itself is first initialized; loading a node class alone
        // never triggers these calls. A class left off this list, NodeRegistry included, is never
        // passed to f_2.h here.
        f_2.h(ArrayNode.class);
        f_2.h(BoolNode.class);
        f_2.h(CharNode.class);
        f_2.h(DateNode.class);
        f_2.h(EnumNode.class);
        f_2.h(FloatNode.class);
        f_2.h(GroupNode.class);
        f_2.h(HashNode.class);
        f_2.h(IntNode.class);
        f_2.h(JsonNode.class);
        f_2.h(KeyNode.class);
        f_2.h(LongNode.class);
        f_2.h(MapNode.class);
        f_2.h(NullNode.class);
        f_2.h(ObjectNode.class);
        f_2.h(PathNode.class);
        f_2.h(RangeNode.class);
        f_2.h(StringNode.class);
        f_2.h(TupleNode.class);
        f_2.h(UnionNode.class);
        f_2.h(VectorNode.class);
        f_2.h(WordNode.class);
        f_2.h(XmlNode.class);
        f_2.h(YamlNode.class);
        f_2.h(ZoneNode.class);
    }

    /**
     * Routes to super.h_5, not super.c; the cast fails unless a NodeRegistry is returned.
     */
    @Override
    public j_2 c(final String field, final Object value) {
        return (NodeRegistry) super.h_5(field, value);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return b_5();
    }

    @Override
    public a_2 h_5(final String field, final Object value) {
        return (NodeRegistry) super.h_5(field, value);
    }

    @Override
    public NodeRegistry b_5() {
        return (NodeRegistry) super.b_5();
    }
}
