// Stand-in for protobuf-lite's ProtobufArrayList as bundled in ML Kit barcode-scanning (not served here), under the name
// proto.EmptyMessageLists: a list of messages that is modifiable or not. EMPTY (also f) is the shared unmodifiable empty list;
// j(capacity) gives a modifiable copy.
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzek;

import java.util.AbstractList;
import java.util.ArrayList;

public class EmptyMessageLists<E> extends AbstractList<E> implements zzek<E> {

    public static final EmptyMessageLists EMPTY = new EmptyMessageLists<>(new ArrayList<>(), false);

    /** The same shared empty list, under the minified name barcode/Options reads. */
    public static final EmptyMessageLists f = EMPTY;

    protected final ArrayList<E> values;
    private final boolean modifiable;

    protected EmptyMessageLists(ArrayList<E> values, boolean modifiable) {
        this.values = values;
        this.modifiable = modifiable;
    }

    @Override
    public boolean zzc() {
        return modifiable;
    }

    @Override
    public zzek<E> j(int capacity) {
        ArrayList<E> copy = new ArrayList<>(Math.max(capacity, values.size()));
        copy.addAll(values);
        return new EmptyMessageLists<>(copy, true);
    }

    @Override
    public E get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public E set(int index, E value) {
        checkModifiable();
        return values.set(index, value);
    }

    @Override
    public void add(int index, E value) {
        checkModifiable();
        values.add(index, value);
        modCount++;
    }

    @Override
    public E remove(int index) {
        checkModifiable();
        modCount++;
        return values.remove(index);
    }

    private void checkModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }
}
