/*
 * Session message holding an id, a name, an extra string, a zzcd header and four lists, with one
 * default instance built and handed to zzec.i at class load. The header getter falls back to
 * zzcd.p() when unset. The list getters return the stored lists, which start as the shared
 * EmptyMessageLists.f. The n method switches on an operation code as RawBarcode does. Its builder,
 * though, is a BarcodeDetailsBuilder given 1, which selects this class's default instance, and its
 * layout array names zzci, ScanConfig and zzcb as classes.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzcb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzcd;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzci;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzek;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import proto.EmptyMessageLists;
import proto.RawMessageInfo;

import java.util.List;

public final class ScanSession extends zzec implements zzfm {
    private static final ScanSession DEFAULT_INSTANCE;

    static {
        ScanSession scanSession = new ScanSession();
        DEFAULT_INSTANCE = scanSession;
        zzec.i(ScanSession.class, scanSession);
    }

    private int bitField0;
    private zzek codes;
    private zzek events;
    private zzcd header;
    private String sessionId;
    private zzek logs;
    private zzek tags;

    private String sessionName;
    private String extra;
    /**
     * Set to 2 at declaration, before the constructor body runs; n replaces it only with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    public ScanSession() {
        String str;
        // The chained assignment empties both id and name, and extra below reuses the same empty
        // string.
        this.sessionId = this.sessionName = str = "";
        this.tags = EmptyMessageLists.f;
        this.codes = EmptyMessageLists.f;
        this.events = EmptyMessageLists.f;
        this.logs = EmptyMessageLists.f;
        this.extra = str;
    }

    public final zzcd getHeader() {
        zzcd header = this.header;
        if (header == null) {
            header = zzcd.p();
        }
        return header;
    }

    public static ScanSession getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ScanSession getDefaultInstance2() {
        return DEFAULT_INSTANCE;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getSessionName() {
        return this.sessionName;
    }

    public final List getLogs() {
        return this.logs;
    }

    public final List getCodes() {
        return this.codes;
    }

    public final List getTags() {
        return this.tags;
    }

    public final List getEvents() {
        return this.events;
    }

    @Override
    public final Object n(int operation, Object o, Object o2) {
        Object[] objects;
        String str;
        switch (operation - 1) {
            default: {
                // Any code not matched, including 2, stores 1 when the argument is non-null and 0
                // otherwise, then breaks out of the switch to return null.
                byte initialized = 1;
                if (o == null) {
                    initialized = 0;
                }
                this.memoizedIsInitialized = initialized;
                break;
            }

            case 5:
                return DEFAULT_INSTANCE;

            case 4:
                // Passing 1 makes the builder start from ScanSession's default rather than
                // BarcodeDetails'.
                return new BarcodeDetailsBuilder(1);

            case 3:
                return new ScanSession();

            case 2:
                objects = new Object[12];
                objects[0] = str = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                // Class entries sit at indices 5, 7 and 10, and every other slot holds a string.
                objects[5] = zzci.class;
                objects[6] = "";
                objects[7] = ScanConfig.class;
                objects[8] = str;
                objects[9] = str;
                objects[10] = zzcb.class;
                objects[11] = str;
                return new RawMessageInfo(DEFAULT_INSTANCE, str, objects);

            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);

        }

        return null;
    }
}
