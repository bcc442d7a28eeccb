/*
 * Builder for ZoomRangeList; the ZoomRangeListData constructor calls the no-argument one, which
 * hands the shared ZoomRangeList default instance to the zzdw constructor.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import app.ZoomRangeListData;

public final class ZoomRangeListBuilder extends zzdw implements zzfm {
    public ZoomRangeListBuilder() {
        super(ZoomRangeList.getDefaultInstance());
    }

    public ZoomRangeListBuilder(ZoomRangeListData zoomRangeListData) {
        this();
    }
}
