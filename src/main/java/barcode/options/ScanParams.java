/*
 * Holds one scan parameters message: four floats, a count, two strings and two zzdb byte fields,
 * all with fixed starting values. The shared DEFAULT_INSTANCE is built by the same constructor, so
 * builders started from it see those values. The two byte setters refuse null and mark their field
 * in bitField, and n selects among message info, instances, builders and the default.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import config.ApiKeys;
import proto.RawMessageInfo;

import java.util.Objects;

public final class ScanParams extends zzec implements zzfm {
    private static final ScanParams DEFAULT_INSTANCE;
    private float ratio;
    private int count;
    private float scaleMin;
    private float scaleMax;

    /**
     * Presence bits: 2 marks primaryBytes and 8 marks secondaryBytes; no other bit is set here.
     */
    private int bitField;
    private zzdb primaryBytes;
    private String name = "";
    private float threshold;
    private zzdb secondaryBytes;
    private String label;

    public ScanParams() {
        // Both byte fields start as the same zzdb.d reference, and scaleMin and scaleMax start
        // equal at 0.25.
        zzdb defaultBytes;
        defaultBytes = zzdb.d;
        primaryBytes = defaultBytes;
        label = "";
        secondaryBytes = defaultBytes;
        scaleMin = 0.25f;
        scaleMax = 0.25f;
        ratio = 0.5f;
        threshold = 0.85f;
        count = 1;
    }

    public static ScanParamsBuilder newBuilder() {
        return (ScanParamsBuilder) DEFAULT_INSTANCE.e();
    }

    public static void setPrimaryBytes(ScanParams params, zzdb bytes) {
            Objects.requireNonNull(bytes);
            params.bitField |= 2;
            params.primaryBytes = bytes;
    }

    /**
     * Bit 8 is independent of bit 2, so after both byte setters have run bitField holds 10.
     */
    public static void setSecondaryBytes(ScanParams params, zzdb bytes) {
            Objects.requireNonNull(bytes);
            params.bitField |= 8;
            params.secondaryBytes = bytes;
    }

    public static ScanParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
    }

    // Returns the message info, a new instance, a new builder or the default instance, selected by method.
    @Override
    public final Object n(int method, Object obj, Object obj2) {
        // Method 6 gives index 5 and returns DEFAULT_INSTANCE; method 1 gives index 0 and the byte
        // 1.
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
                    return new ScanParamsBuilder((ApiKeys)null);
                }
                return new ScanParams();
            }
            Object[] objects = {"", "", "", "", "", "", "", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else {
            return (byte)1;
        }
    }

    static {
        DEFAULT_INSTANCE = new ScanParams();
        zzec.i(ScanParams.class, DEFAULT_INSTANCE);
    }
}
