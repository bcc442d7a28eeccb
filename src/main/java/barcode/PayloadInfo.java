/*
 * Message carrying five text fields and two PayloadPart parts, built once as a default instance
 * that is handed to zzec.i when the class loads. The text getters return the stored strings, which
 * start empty. The part getters substitute PayloadPart's default for a part left null. The n
 * method answers the initialization query with a constant 1 and returns null for the set request.
 * Otherwise it returns the field layout, a new instance, a ClickInfo built with 1, or the default.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import proto.RawMessageInfo;

public final class PayloadInfo extends zzec implements zzfm {
    private static final PayloadInfo DEFAULT_INSTANCE;

    static {
        PayloadInfo payloadInfo = new PayloadInfo();
        DEFAULT_INSTANCE = payloadInfo;
        zzec.i(PayloadInfo.class, payloadInfo);
    }

    private int bitField0;
    private String description;
    private String footer;
    private String note;
    private PayloadPart primary;
    private PayloadPart secondary;
    private String subtitle;
    private String title;

    public PayloadInfo() {
        String str;
        // One chained assignment empties all five strings; primary and secondary stay null, which
        // the part getters cover.
        this.title = this.subtitle = this.description = this.footer = this.note = str = "";
    }

    public final PayloadPart getSecondary() {
        PayloadPart payloadPart;
        payloadPart = this.secondary;
        // A null part is replaced by PayloadPart's shared default, so an unset secondary reads the
        // same as the default part.
        if (payloadPart == null) {
            payloadPart = PayloadPart.getDefaultInstance();
        }
        return payloadPart;
    }

    public final PayloadPart getPrimary() {
        PayloadPart payloadPart;
        payloadPart = this.primary;
        if (payloadPart == null) {
            payloadPart = PayloadPart.getDefaultInstance();
        }
        return payloadPart;
    }

    public static PayloadInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Same instance as getDefaultInstance; ScanResult.getInfo falls back through this one.
     */
    public static PayloadInfo getDefaultInstance2() {
        return DEFAULT_INSTANCE;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getFooter() {
        return this.footer;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final Object n(int operation, Object o, Object o2) {
        Object[] objects;
        String str;
        switch (operation - 1) {
            case 0:
                // No cached byte is kept, so initialization is always reported as 1 whatever the
                // fields hold.
                return (byte) 1;

            case 1:
                break;

            case 2:
                // Unlike BarcodeDetails and ScanSession, this array holds only strings, with no
                // verifier or class entry.
                objects = new Object[8];
                objects[0] = str = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                objects[6] = str;
                objects[7] = str;
                return new RawMessageInfo(DEFAULT_INSTANCE, str, objects);

            case 3:
                return new PayloadInfo();

            case 4:
                return new ClickInfo(1);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;

        }

        return null;
    }
}
