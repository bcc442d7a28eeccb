/*
 * Holds a repeated list of ZoomRange messages, the value DetectorOptions stores through
 * setZoomRanges. addRanges grows the list by the same rule the float lists in ZoomRange use and
 * then appends. n builds its answer in one result variable but maps codes as the other message
 * classes do.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzek;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import app.ZoomRangeListData;
import proto.EmptyMessageLists;
import proto.RawMessageInfo;

public final class ZoomRangeList extends zzec implements zzfm {
    private static final ZoomRangeList DEFAULT_INSTANCE;
    private zzek ranges;

    public ZoomRangeList() {
        // New instances and DEFAULT_INSTANCE both start out pointing at the same
        // EmptyMessageLists.EMPTY list object.
        this.ranges = EmptyMessageLists.EMPTY;
    }

    public static ZoomRangeListBuilder newBuilder() {
        return (ZoomRangeListBuilder) DEFAULT_INSTANCE.e();
    }

    /**
     * A size of 10 requests capacity 20 from j; value is appended with no null check.
     */
    public static void addRanges(ZoomRangeList builder, ZoomRange value) {
        zzek list = builder.ranges;
        if (!list.zzc()) {
            int size = list.size();
            builder.ranges = list.j(size == 0 ? 10 : size + size);
        }
        builder.ranges.add(value);
    }

    public static ZoomRangeList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Returns the message info, a new instance, a new builder or the default instance, selected by method.
    @Override
    public final Object n(int method, Object obj, Object obj2) {
        Object result;
        // Method 3 gives index 2 and the message info built below.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            result = null;
                        } else {
                            result = DEFAULT_INSTANCE;
                        }
                    } else {
                        result = new ZoomRangeListBuilder((ZoomRangeListData) null);
                    }
                } else {
                    result = new ZoomRangeList();
                }
            } else {
                // Besides the empty string, the info carries ZoomRange.class, the element type
                // that addRanges stores.
                Object[] objects = new Object[]{"", ZoomRange.class};
                result = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
        } else {
            result = (byte) 1;
        }
        return result;
    }

    static {
        ZoomRangeList instance = new ZoomRangeList();
        DEFAULT_INSTANCE = instance;
        zzec.i(ZoomRangeList.class, instance);
    }
}
