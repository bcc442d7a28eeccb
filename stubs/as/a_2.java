// Stand-in for a shrunk library's splitting iterator (under the minified name as.a_2.b_2, not served here)
// that collections/LazyObjectIterator casts itself to: the lazy iterator whose b() computes the next element,
// or null when there is none. Nothing here computes elements; a subclass gives b().
package as;

public final class a_2 {

    private a_2() {
    }

    public abstract static class b_2<T> extends collections.LazyObjectIterator<T> {

        /** The next element, or null once there are no more. */
        public abstract T b();
    }
}
