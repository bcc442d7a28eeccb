/*
 * Holds one zoom range message: two int sizes tracked in bitField and two zzeh lists of float
 * values. addFirstValue and addSecondValue grow their own list on demand before appending, and
 * setMinSize and setMaxSize store a size and mark it in bitField.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import data.ZoomRangeData;
import proto.EmptyProtoLists;
import proto.RawMessageInfo;

public final class ZoomRange extends zzec implements zzfm {
    private static final ZoomRange DEFAULT_INSTANCE;
    private int bitField;
    private int maxSize;
    private zzeh secondValues;
    private zzeh firstValues;
    private int minSize;
    private int spare1;
    private int spare2;

    public ZoomRange() {
        this.firstValues = EmptyProtoLists.EMPTY;
        this.secondValues = EmptyProtoLists.EMPTY;
    }

    public static ZoomRangeBuilder newBuilder() {
        return (ZoomRangeBuilder) DEFAULT_INSTANCE.e();
    }

    /**
     * When zzc() is false, firstValues is first replaced by list.j with double the current size as
     * capacity, or 10 for an empty list, so a size of 3 asks for 6. M then appends to whatever
     * list the field now holds, which is why the field is read again instead of reusing list.
     */
    public static void addFirstValue(ZoomRange builder, float value) {
        zzeh list = builder.firstValues;
        if (!list.zzc()) {
            int size = list.size();
            builder.firstValues = list.j(size == 0 ? 10 : size + size);
        }
            builder.firstValues.M(value);
    }

    /**
     * Same growth rule for secondValues: sizes 0, 10 and 20 request capacities 10, 20 and 40. The
     * two lists grow separately.
     */
    public static void addSecondValue(ZoomRange builder, float value) {
        zzeh list = builder.secondValues;
        if (!list.zzc()) {
            int size = list.size();
            builder.secondValues = list.j(size == 0 ? 10 : size + size);
        }
            builder.secondValues.M(value);
    }

    public static ZoomRange getDefaultInstance() {
            return DEFAULT_INSTANCE;
    }

    /**
     * Sets bit 2 and stores size with no range check, so any int, negative values included, is
     * kept.
     */
    public static void setMaxSize(ZoomRange builder, int size) {
        builder.bitField |= 2;
        builder.maxSize = size;
    }

    /**
     * Sets bit 1, so after both size setters have run bitField is 3.
     */
    public static void setMinSize(ZoomRange builder, int size) {
        builder.bitField |= 1;
        builder.minSize = size;
    }

    // Returns the message info, a new instance, a new builder or the default instance, selected by method.
    @Override
    public final Object n(int method, Object obj, Object obj2) {
        // Method 5 gives index 4 and a new ZoomRangeBuilder; method 0 gives index -1 and null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ZoomRangeBuilder((ZoomRangeData) null);
                }
                return new ZoomRange();
            }
            Object[] objects = {"", "", "", "", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else {
            return (byte)1;
        }
    }

    static {
        DEFAULT_INSTANCE = new ZoomRange();
        zzec.i(ZoomRange.class, DEFAULT_INSTANCE);
    }
}
