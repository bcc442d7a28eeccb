/*
 * Accepts a number only when EventTarget.forNumber maps it to nonzero; ScanResult places it in its
 * layout array.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg;

public final class ScanTypeVerifier implements zzeg {
    public static final zzeg INSTANCE = new ScanTypeVerifier();

    @Override
    public final boolean zza(int e) {
        return EventTarget.forNumber(e) != 0;
    }
}
