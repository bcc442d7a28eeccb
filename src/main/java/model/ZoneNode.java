package model;

import gg.a_2;
import jg.j_2;

public final class ZoneNode extends a_2 {

    /**
     * Routes to super.h_5, not super.c; the cast fails unless a ZoneNode is returned.
     */
    @Override
    public j_2 c(final String field, final Object value) {
        return (ZoneNode) super.h_5(field, value);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return b_5();
    }

    @Override
    public a_2 h_5(final String field, final Object value) {
        return (ZoneNode) super.h_5(field, value);
    }

    @Override
    public ZoneNode b_5() {
        return (ZoneNode) super.b_5();
    }
}
