package model;

import gg.a_2;
import jg.j_2;

public final class EnumNode extends a_2 {

    /**
     * Routes to super.h_5, not super.c; the cast fails unless an EnumNode is returned.
     */
    @Override
    public j_2 c(final String field, final Object value) {
        return (EnumNode) super.h_5(field, value);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return b_5();
    }

    @Override
    public a_2 h_5(final String field, final Object value) {
        return (EnumNode) super.h_5(field, value);
    }

    @Override
    public EnumNode b_5() {
        return (EnumNode) super.b_5();
    }
}
