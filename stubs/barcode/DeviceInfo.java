// Stand-in for a protobuf-lite builder of ML Kit barcode-scanning's bundled messages (not served here) that the
// tree names barcode.DeviceInfo: barcode/Options' new-builder method makes it with kind 1, for Options, the only
// kind any file shows. It starts a new Options message.
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class DeviceInfo extends zzdw implements zzfm {
    public DeviceInfo(int kind) {
        super(Options.getDefaultInstance());
    }
}
