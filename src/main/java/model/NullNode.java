package model;

import gg.a_2;
import jg.j_2;

public final class NullNode extends a_2 {

    /**
     * Routes to super.h_5, not super.c; the cast fails unless a NullNode is returned.
     */
    @Override
    public j_2 c(final String field, final Object value) {
        return (NullNode) super.h_5(field, value);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return b_5();
    }

    @Override
    public a_2 h_5(final String field, final Object value) {
        return (NullNode) super.h_5(field, value);
    }

    @Override
    public NullNode b_5() {
        return (NullNode) super.b_5();
    }
}
