/*
 * Holds one DetectorOptions and one ScanParams, each set through a static setter that refuses null
 * and marks the field in bitField, so a ScanConfig sits above a tree that reaches down through
 * ZoomRangeList to ZoomRange. As in the other message classes here, n maps an integer code to an
 * instance, a builder, message info or the shared default. newBuilder casts DEFAULT_INSTANCE.e()
 * to ScanConfigBuilder.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import app.ApplicationModule;
import proto.RawMessageInfo;

import java.util.Objects;

public final class ScanConfig extends zzec<ScanConfig, ScanConfigBuilder> implements zzfm {
    private DetectorOptions options;
    private int bitField;
    private ScanParams params;
    private static final ScanConfig DEFAULT_INSTANCE;

    public ScanConfig() {
    }

    public static ScanConfigBuilder newBuilder() {
        return (ScanConfigBuilder) DEFAULT_INSTANCE.e();
    }

    /**
     * Sets bit 1; the null check runs first, so a null argument throws and leaves config
     * untouched.
     */
    public static void setOptions(ScanConfig config, DetectorOptions options) {
            Objects.requireNonNull(options);
            config.options = options;
            config.bitField |= 1;
    }

    /**
     * Same pattern with bit 2 for params; calling both setters leaves bitField at 3.
     */
    public static void setParams(ScanConfig config, ScanParams params) {
            Objects.requireNonNull(params);
            config.params = params;
            config.bitField |= 2;
    }

    public static ScanConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
    }
    
    // Returns the message info, a new instance, a new builder or the default instance, selected by method.
    @Override
    public final Object n(int method, Object obj, Object obj2) {
        // Example: method 4 gives index 3 and a fresh ScanConfig; method 2 gives index 1 and falls
        // through to null.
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
                    return new ScanConfigBuilder((ApplicationModule) null);
                }
                return new ScanConfig();
            }
            Object[] objs = {"", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objs);
        } else {
            return (byte)1;
        }
    }

    static {
        DEFAULT_INSTANCE = new ScanConfig();
        zzec.i(ScanConfig.class, DEFAULT_INSTANCE);
    }
}
