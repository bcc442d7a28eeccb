/*
 * Builder that always starts from ScanResult's default instance. The second constructor never
 * reads its ZoomRangeListData argument, and ScanResult.n calls that constructor with null.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import camera.ZoomRangeListData;

public final class ScanResultBuilder extends zzdw implements zzfm {
    public ScanResultBuilder() {
        super(ScanResult.getDefaultInstance());
    }

    public ScanResultBuilder(ZoomRangeListData zoomRangeListData) {
        super(ScanResult.getDefaultInstance());
    }
}
