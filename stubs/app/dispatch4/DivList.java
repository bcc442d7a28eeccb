/*
 * Stand-in for a layout-description data class of DivKit (not served here): the pager of child divs (its children in o).
 * The fields keep the positions the callers copy them in; only the child list is typed. The id is
 * taken to be n, the field just before the child list, as the fields follow the property order.
 */
package app.dispatch4;

import java.util.List;

public class DivList implements DivModel {
    public final Object a_6;
    public final Object b_4;
    public final Object c_5;
    public final Object d_4;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final String n;
    public final List<DivItem> o;
    public final Object p;
    public final Object q;
    public final Object r;
    public final Object s;
    public final Object t;
    public final Object u;
    public final Object v;
    public final Object w;
    public final Object x;
    public final Object y;
    public final Object z;
    public final Object A;
    public final Object B;
    public final Object C;
    public final Object D;
    public final Object E;
    public final Object F;

    public DivList(
            Object a_6, Object b_4, Object c_5, Object d_4, Object e, Object f, Object g, Object h, Object
            i, Object j, Object k, Object l, Object m, String n, List<DivItem> o, Object p, Object q, Object
            r, Object s, Object t, Object u, Object v, Object w, Object x, Object y, Object z, Object A,
            Object B, Object C, Object D, Object E, Object F) {
        this.a_6 = a_6;
        this.b_4 = b_4;
        this.c_5 = c_5;
        this.d_4 = d_4;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
    }

    @Override
    public String getId() {
        return n;
    }
}
