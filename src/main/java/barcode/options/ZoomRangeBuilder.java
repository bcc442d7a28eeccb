/*
 * Builder for ZoomRange; the ZoomRangeData constructor calls the no-argument one, which passes the
 * shared ZoomRange default instance to zzdw.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import data.ZoomRangeData;

public final class ZoomRangeBuilder extends zzdw implements zzfm {
    public ZoomRangeBuilder() {
        super(ZoomRange.getDefaultInstance());
    }

    public ZoomRangeBuilder(ZoomRangeData zoomRangeData) {
        this();
    }
}
