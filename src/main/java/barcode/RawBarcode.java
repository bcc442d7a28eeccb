/*
 * Message with a title and a content string, kept as one shared default instance handed to zzec.i
 * at class load. The n method switches on an operation code. The first code returns the cached
 * initialization byte. Any unmatched code stores 1 or 0 into that byte, depending on whether the
 * argument is non-null. The remaining codes return the RawMessageInfo layout, a new instance, a
 * ClickInfo built with 0, or the default.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import proto.RawMessageInfo;

public final class RawBarcode extends zzec implements zzfm {
    private static final RawBarcode DEFAULT_INSTANCE;

    static {
        RawBarcode barcodeParam = new RawBarcode();
        DEFAULT_INSTANCE = barcodeParam;
        zzec.i(RawBarcode.class, barcodeParam);
    }

    private int bitField0;
    private String content;
    private byte memoizedIsInitialized;
    private String title;

    public RawBarcode() {
        String str;
        this.title = this.content = str = "";
        // Starts at 2, a value n never writes back, since it stores only 0 or 1.
        this.memoizedIsInitialized = 2;
    }

    public static RawBarcode defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RawBarcode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    @Override
    public final Object n(int operation, Object o, Object o2) {
        Object[] objects1 = new Object[3];
        String str;
        objects1[0] = str = "";
        objects1[1] = "";
        objects1[2] = "";
        switch (operation - 1) {
            default:
                byte b = 1;
                // Only nullness of the argument matters; its contents are never read.
                if (o == null) {
                    b = 0;
                }
                this.memoizedIsInitialized = b;
                return null;

            case 5:
                return DEFAULT_INSTANCE;

            case 4:
                return new ClickInfo(0);

            case 3:
                return new RawBarcode();

            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, str, objects1);

            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);

        }
    }
}
