/*
 * Builder typed on ScanOptions that starts from OptionItem's default instance when given 1 and
 * from ScanOptions' default otherwise.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class OptionsBuilder extends zzdw<ScanOptions, OptionsBuilder> implements zzfm {
    public OptionsBuilder(int i) {
        super(i != 1 ? ScanOptions.getDefaultInstance() : OptionItem.getDefaultInstance());
    }
}
