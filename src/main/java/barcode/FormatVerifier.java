package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg;

public final class FormatVerifier implements zzeg {
    public static final zzeg INSTANCE = new FormatVerifier();

    @Override
    public final boolean zza(int e) {
        // 0 marks a value that is not a known format
        return BarcodeFormat.forNumber(e) != 0;
    }
}
