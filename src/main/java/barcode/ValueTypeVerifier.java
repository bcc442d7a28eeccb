/*
 * Accepts a number only when ValueType.forNumber maps it to nonzero, the same test that
 * ScanResult.getKind applies.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg;

public final class ValueTypeVerifier implements zzeg  {
    public static final zzeg INSTANCE = new ValueTypeVerifier();

    @Override
    public final boolean zza(int e) {
        return ValueType.forNumber(e) != 0;
    }
}
