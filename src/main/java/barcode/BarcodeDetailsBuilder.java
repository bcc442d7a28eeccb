/*
 * Builder seeded from ScanSession's default instance when given 1, and from BarcodeDetails'
 * default for any other value.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class BarcodeDetailsBuilder extends zzdw implements zzfm {
    public BarcodeDetailsBuilder(int i) {
        super(i != 1 ? BarcodeDetails.defaultInstance() : ScanSession.getDefaultInstance());
    }
}
