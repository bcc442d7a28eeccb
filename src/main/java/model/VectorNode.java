package model;

import gg.a_2;
import jg.j_2;

public final class VectorNode extends a_2 {

    /**
     * Routes to super.h_5, not super.c; the cast fails unless a VectorNode is returned.
     */
    @Override
    public j_2 c(final String field, final Object value) {
        return (VectorNode) super.h_5(field, value);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return b_5();
    }

    @Override
    public a_2 h_5(final String field, final Object value) {
        return (VectorNode) super.h_5(field, value);
    }

    @Override
    public VectorNode b_5() {
        return (VectorNode) super.b_5();
    }
}
