/*
 * Builder for DetectorOptions; both constructors end in the no-argument one, which passes the
 * shared DetectorOptions default instance to the zzdw constructor.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import app.DetectorOptionsData;

public final class DetectorOptionsBuilder extends zzdw implements zzfm {
    public DetectorOptionsBuilder() {
        super(DetectorOptions.getDefaultInstance());
    }

    public DetectorOptionsBuilder(DetectorOptionsData detectorOptionsData) {
        this();
    }
}
