/*
 * Holds one barcode's label, value, format number and a flag, with one shared default instance
 * that is created and handed to zzec.i when the class loads. The getters read fields directly, and
 * getFormat turns the stored format number into a known one. The n method switches on an operation
 * code. Depending on the code, it returns that default, a fresh instance, a BarcodeDetailsBuilder,
 * a RawMessageInfo layout, or the cached initialization byte.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import proto.RawMessageInfo;

public final class BarcodeDetails extends zzec implements zzfm {
    private static final BarcodeDetails DEFAULT_INSTANCE;

    static {
        BarcodeDetails b = new BarcodeDetails();
        DEFAULT_INSTANCE = b;
        zzec.i(BarcodeDetails.class, b);
    }

    private int bitField0;
    private int formatValue;
    private boolean flagEnabled;
    private byte memoizedIsInitialized;
    private String label;
    private String value;

    public BarcodeDetails() {
        String str;
        this.label = str = "";
        this.value = str;
        this.formatValue = 0;
        // 2 is the starting value; n later overwrites it only with 0 or 1, so 2 shows the byte has
        // not been set yet.
        this.memoizedIsInitialized = 2;
    }

    public static BarcodeDetails defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BarcodeDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getFormat() {
        int e;
        e = BarcodeFormat.forNumber(this.formatValue);
        // BarcodeFormat.forNumber gives 0 for a number it does not know, as FormatVerifier also
        // relies on, and that case is reported as 1, so getFormat never returns 0.
        return e == 0 ? 1 : e;
    }

    @Override
    public final Object n(int operation, Object o, Object o2) {
        Object[] objects = new Object[6];
        String str;
        objects[0] = str = "";
        objects[1] = "";
        objects[2] = "";
        objects[3] = FormatVerifier.INSTANCE;
        objects[4] = str;
        objects[5] = str;
        // The code is shifted down by one before matching, so operation 1 reaches case 0; any code
        // left unmatched, such as 2, falls to default.
        switch (operation - 1) {
            default:
                byte b = 1;
                if (o == null) {
                    b = 0;
                }
                this.memoizedIsInitialized = b;
                return null;

            case 5:
                return DEFAULT_INSTANCE;

            case 4:
                return new BarcodeDetailsBuilder(0);

            case 3:
                return new BarcodeDetails();

            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, str, objects);

            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);

        }
    }
}
