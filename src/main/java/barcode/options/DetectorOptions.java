/*
 * Holds one detector options message with fixed starting values and a nested ZoomRangeList. New
 * instances and the shared DEFAULT_INSTANCE come from the same constructor, so they start alike.
 * Static setters write straight into the instance they are given and OR a bit into bitField for
 * the field they set. n answers an integer code with an instance, a builder or message info.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhj;

import app.DetectorOptionsData;
import proto.EmptyProtoLists;
import proto.RawMessageInfo;

import java.util.Objects;

public final class DetectorOptions extends zzec implements zzfm {
    private static final DetectorOptions DEFAULT_INSTANCE;
    private int bitField;
    private ZoomRangeList zoomRanges;
    private String label;
    private zzdb key;
    private float minOverlap;
    private float threshold;
    private zzhj extras;
    private int count;
    private int levels;
    private int width;
    private int maxResults;
    private int mode;
    private zzeh weights;

    public DetectorOptions() {
        this.label = "";
        this.key = zzdb.d;
        this.maxResults = 10;
        this.threshold = 0.5f;
        this.minOverlap = 0.05f;
        this.weights = EmptyProtoLists.EMPTY;
        this.mode = 1;
        this.width = 320;
        this.levels = 4;
        this.count = 2;
    }

    public static DetectorOptionsBuilder newBuilder() {
        return (DetectorOptionsBuilder) DEFAULT_INSTANCE.e();
    }

    /**
     * Stores ranges as given, with no null check, and sets bit 32; a second call replaces the
     * earlier list while the bit stays set.
     */
    public static void setZoomRanges(DetectorOptions options, ZoomRangeList ranges) {
        options.zoomRanges = ranges;
        options.bitField |= 32;
    }

    /**
     * The null check runs before any write, so a null key throws NullPointerException and leaves
     * both bitField and key unchanged.
     */
    public static void setKey(DetectorOptions options, zzdb key) {
        Objects.requireNonNull(key);
        options.bitField |= 2;
        options.key = key;
    }

    public static DetectorOptions getDefaultInstance() {
            return DEFAULT_INSTANCE;
    }

    // Returns the message info, a new instance, a new builder or the default instance, selected by method.
    @Override
    public final Object n(int method, Object obj, Object obj2) {
        // Shifting by one maps method 1 to the byte 1, 3 to the message info, 4 to a new instance,
        // 5 to a new builder and 6 to DEFAULT_INSTANCE; 2 and every other value give null.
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
                    return new DetectorOptionsBuilder((DetectorOptionsData)null);
                }
                return new DetectorOptions();
            }
            Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else {
            return (byte)1;
        }
    }

    static {
        DetectorOptions newDetectorOptions = new DetectorOptions();
        DEFAULT_INSTANCE = newDetectorOptions;
        zzec.i(DetectorOptions.class, newDetectorOptions);
    }
}
