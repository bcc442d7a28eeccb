// Stand-in for the DivKit template field (et.a_2) and its four kinds.
package et;

public abstract class a_2<T> {
    /** Whether a value in the JSON may override this field. */
    public final boolean a;

    a_2(boolean a) {
        this.a = a;
    }

    /** The empty field for the given flag. */
    public static <T> a_2<T> a(boolean overridable) {
        return (a_2<T>) (overridable ? a_3.c : a_3.b);
    }

    /** No value. */
    public static final class a_3 extends a_2<Object> {
        public static final a_3 b = new a_3(false);
        public static final a_3 c = new a_3(true);

        private a_3(boolean a) {
            super(a);
        }
    }

    /** A placeholder still to be filled. */
    public static final class b_2 extends a_2<Object> {
        public static final b_2 b = new b_2(false);

        private b_2(boolean a) {
            super(a);
        }
    }

    /** A reference to another key, read later. */
    public static final class c_2<T> extends a_2<T> {
        public final String b;

        public c_2(boolean a, String b) {
            super(a);
            this.b = b;
        }
    }

    /** A value already known. */
    public static final class d_2<T> extends a_2<T> {
        public final T b;

        public d_2(boolean a, T b) {
            super(a);
            this.b = b;
        }
    }
}
