// Stand-in for a protobuf-lite builder of ML Kit barcode-scanning's bundled messages (not served here) that
// R8 merged for two messages and the tree names barcode.ClickInfo: kind 0 builds barcode/RawBarcode, kind 1
// barcode/PayloadInfo (their new-builder methods make it with these kinds). It starts a new message of that kind.
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class ClickInfo extends zzdw implements zzfm {
    public ClickInfo(int kind) {
        super(kind != 1 ? RawBarcode.getDefaultInstance() : PayloadInfo.getDefaultInstance());
    }
}
