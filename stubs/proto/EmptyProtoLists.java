// Stand-in for protobuf-lite's FloatArrayList as bundled in ML Kit barcode-scanning (not served here), under the name
// proto.EmptyProtoLists: a float list that is modifiable or not, as EmptyMessageLists is. EMPTY is the shared
// unmodifiable empty list; j(capacity) gives a modifiable copy, and M(value) appends to a modifiable one.
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

import java.util.ArrayList;

public final class EmptyProtoLists extends EmptyMessageLists<Float> implements zzeh {

    public static final EmptyProtoLists EMPTY = new EmptyProtoLists(new ArrayList<>(), false);

    private EmptyProtoLists(ArrayList<Float> values, boolean modifiable) {
        super(values, modifiable);
    }

    @Override
    public zzeh j(int capacity) {
        ArrayList<Float> copy = new ArrayList<>(Math.max(capacity, values.size()));
        copy.addAll(values);
        return new EmptyProtoLists(copy, true);
    }

    @Override
    public void M(float value) {
        add(value);
    }
}
