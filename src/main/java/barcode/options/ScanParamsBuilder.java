/*
 * Builder for ScanParams; the ApiKeys constructor defers to the no-argument one, which passes the
 * ScanParams default instance to zzdw.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class ScanParamsBuilder extends zzdw implements zzfm {
    public ScanParamsBuilder() {
        super(ScanParams.getDefaultInstance());
    }

    public ScanParamsBuilder(config.ApiKeys apiKeys) {
        this();
    }
}
