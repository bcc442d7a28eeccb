package app.di;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A list that support safely iterating over it even if items are added or removed from it while
 * iterating.
 */
public class DeferredRemovalList<E> implements Iterable<E> {

    /**
     * Slots removed during iteration hold null. Null is never a real element, because add()
     * refuses it.
     */
    public final List<E> items = new ArrayList<>();

    /**
     * Counts live elements only. While removals are pending, items.size() can be larger.
     */
    public int size;
    public int activeIterators;
    public boolean hasPendingRemovals;

    /**
     * Returns false for null or for an element already present by equals, so the list never holds
     * duplicates.
     */
    public boolean add(E e) {
        if (e == null || items.contains(e)) {
            return false;
        } else {
            items.add(e);
            size++;
            return true;
        }
    }

    public boolean remove(E e) {
        if (e == null) {
            return false;
        }

        int index = items.indexOf(e);
        if (index == -1) {
            return false;
        }

        // With no open iterator the slot is removed at once. Otherwise it is nulled, so open
        // iterators keep valid indices.
        if (activeIterators == 0) {
            items.remove(index);
        } else {
            // Deferred removal, just flag as deleted.
            hasPendingRemovals = true;
            items.set(index, null);
        }
        size--;
        return true;
    }

    @Override
    public Iterator<E> iterator() {
        return new SafeIterator();
    }

    /**
     * end is fixed at creation, so elements added during iteration are not visited. Callers must
     * exhaust the iterator or call release(); until every iterator is released, nulled slots stay
     * in place.
     */
    public class SafeIterator implements Iterator<E> {
        public int position;
        public int end;
        public boolean released;

        private SafeIterator() {
            activeIterators++;
            end = items.size();
        }

        /**
         * Safe to call twice. The last release drops all nulled slots from the list.
         */
        public final void release() {
            if (!released) {
                released = true;
                activeIterators--;
                if (activeIterators <= 0 && hasPendingRemovals) {
                    hasPendingRemovals = false;

                    // No active iterators and we have items to remove, do the removals.
                    // Iterate the list backwards to preserve indices.
                    for (int i = items.size(); --i >= 0; ) {
                        E e = items.get(i);
                        if (e == null) {
                            // Null means flagged as to be deleted.
                            items.remove(i);
                        }
                    }
                }
            }
        }

        @Override
        public boolean hasNext() {
            int i = position;
            while (i < end && getAt(i) == null) {
                i++;
            }
            if (i < end) {
                return true;
            } else {
                // We may get here either because the list is indeed exhausted
                // OR because the iterator has gone past the end, in which case the
                // Iterator API contract requires us to return false every time
                // thereafter. So we release regardless.
                release();
                return false;
            }
        }

        @Override
        public E next() {
            while (position < end && getAt(position) == null) {
                position++;
            }

            if (position >= end) {
                release();
                throw new NoSuchElementException();
            }
            return getAt(position++);
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    private E getAt(int position) {
        return items.get(position);
    }
}
