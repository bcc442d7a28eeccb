/*
 * Scan record that ties together several of this package's messages, including BarcodeDetails,
 * PayloadInfo, ScanSession, RawBarcode and Options, alongside text, two zzdb values, lists and a
 * bit field. Nested-message getters fall back to a default when the field is null, and list
 * getters expose the stored list. setEntry makes the entries list writable before replacing one
 * element. Two enum-backed getters map stored numbers through EventTarget and ValueType, whose
 * verifiers also sit in the layout array that n returns. The n method otherwise follows the same
 * operation dispatch as RawBarcode, with ScanResultBuilder as its builder.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzci;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzei;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzek;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import proto.EmptyMessageLists;
import proto.ErrorReporter;
import proto.RawMessageInfo;

import java.util.List;
import java.util.Objects;

public final class ScanResult extends zzec implements zzfm {
    private static final ScanResult DEFAULT_INSTANCE;

    static {
        ScanResult scanResult = new ScanResult();
        DEFAULT_INSTANCE = scanResult;
        zzec.i(ScanResult.class, scanResult);
    }

    /**
     * Each hasFlag method tests one bit of this field.
     */
    private int bitField0;
    private zzek entries;
    private zzek extras;
    private zzei flags;
    private int formatValue;
    private byte memoizedIsInitialized;
    private ActivityComponent bounds;
    private ScanConfig config;
    private BarcodeDetails details;
    private double score;
    private zzdb payload;
    private ScanSession session;
    private ScanStats stats;
    private PayloadInfo info;
    private String text;
    private zzci metadata;
    private RawBarcode raw;
    private TextBuilder location;
    private String label;
    private Options options;
    private boolean visible;
    private zzdb rawPayload;
    private int kindValue;

    public ScanResult() {
        this.memoizedIsInitialized = 2;
        this.payload = zzdb.d;
        String str;
        this.text = str = "";
        this.entries = EmptyMessageLists.f;
        // flags starts from ErrorReporter.f, while the entries and extras lists start from the
        // shared EmptyMessageLists.f.
        this.flags = ErrorReporter.f;
        this.label = str;
        this.extras = EmptyMessageLists.f;
        // visible is the one boolean here that defaults to true.
        this.visible = true;
        // Must come after the payload assignment because it copies that field, so both start as
        // zzdb.d.
        this.rawPayload = this.payload;
    }

    /**
     * Replaces the element at index i of entries with offerDatabase. A null offerDatabase throws
     * NullPointerException before the list is touched. Because List.set replaces rather than
     * appends, i must already lie within the list's size. An immutable list of 4 entries is copied
     * with capacity 8.
     */
    public static void setEntry(ScanResult scanResult, int i, OfferDatabase offerDatabase) {
        Objects.requireNonNull(offerDatabase);
        zzek entryList = scanResult.entries;
        // an immutable list is copied into a larger mutable one before writing
        if (!entryList.zzc()) {
            int capacity;
            int size = entryList.size();
            // An empty list gets a fixed capacity of 10 instead of 0 doubled, which would stay 0.
            if (size == 0) {
                capacity = 10;
            } else {
                capacity = size + size;
            }
            scanResult.entries = entryList.j(capacity);
        }
        scanResult.entries.set(i, offerDatabase);
    }

    public final BarcodeDetails getDetails() {
        BarcodeDetails barcodeDetails;
        barcodeDetails = this.details;
        if (barcodeDetails == null) {
            barcodeDetails = BarcodeDetails.getDefaultInstance();
        }
        return barcodeDetails;
    }

    @Override
    public final Object n(int operation, Object o, Object o2) {
        String str = "";
        // Index 2 holds the EventTarget check and index 6 the ValueType check, and
        // OfferDatabase.class appears at indices 14 and 17 of the 26 slots.
        Object[] objects = {str, str, ScanTypeVerifier.INSTANCE, str, str, str, ValueTypeVerifier.INSTANCE,
                str, str, str, str, str, str, str, OfferDatabase.class, str, str, OfferDatabase.class,
                str, str, str, str, str, str, str, str};
        switch (operation - 1) {
            // Every code not matched below, such as 2, lands here and stores 1 for a non-null
            // argument or 0 for null, then returns null.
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
                // The null argument selects the ZoomRangeListData constructor, the only
                // one-argument overload, which never reads it.
                return new ScanResultBuilder(null);

            case 3:
                return new ScanResult();

            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, str,
                        objects);

            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);

        }
    }

    public final int getEntryCount() {
        return this.entries.size();
    }

    public final zzci getMetadata() {
        zzci metadata;
        metadata = this.metadata;
        if (metadata == null) {
            // Falls back to zzci.p() when the field is unset.
            metadata = zzci.p();
        }
        return metadata;
    }

    public final PayloadInfo getInfo() {
        PayloadInfo payloadInfo;
        payloadInfo = this.info;
        if (payloadInfo == null) {
            // Uses PayloadInfo's second default accessor; both accessors return the same instance.
            payloadInfo = PayloadInfo.getDefaultInstance2();
        }
        return payloadInfo;
    }

    public final ScanSession getSession() {
        ScanSession session;
        session = this.session;
        if (session == null) {
            // Uses ScanSession's second default accessor, which returns the same instance as
            // getDefaultInstance.
            session = ScanSession.getDefaultInstance2();
        }
        return session;
    }

    public final ScanStats getStats() {
        ScanStats stats;
        stats = this.stats;
        if (stats == null) {
            stats = ScanStats.getDefaultInstance();
        }
        return stats;
    }

    public final ScanConfig getConfig() {
        ScanConfig config;
        config = this.config;
        if (config == null) {
            config = ScanConfig.getDefaultInstance();
        }
        return config;
    }

    public final TextBuilder getLocation() {
        TextBuilder textBuilder;
        textBuilder = this.location;
        if (textBuilder == null) {
            textBuilder = TextBuilder.getDefaultInstance();
        }
        return textBuilder;
    }

    public final ActivityComponent getBounds() {
        ActivityComponent bounds;
        bounds = this.bounds;
        if (bounds == null) {
            bounds = ActivityComponent.getDefaultInstance();
        }
        return bounds;
    }

    public final RawBarcode getRaw() {
        RawBarcode barcodeParam;
        barcodeParam = this.raw;
        if (barcodeParam == null) {
            barcodeParam = RawBarcode.getDefaultInstance();
        }
        return barcodeParam;
    }

    public static ScanResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final zzdb getPayload() {
        // Returns the stored value directly; it starts as zzdb.d, not null.
        return this.payload;
    }

    public final String getText() {
        return this.text;
    }

    public final List getEntries() {
        // Returns the internal list itself, which stays the shared empty list until setEntry swaps
        // in a writable copy.
        return this.entries;
    }

    /**
     * Tests mask 0x800 (2048); for example, bitField0 = 0x810 makes this and hasFlag0010 true and
     * every other hasFlag check false.
     */
    public final boolean hasFlag0800() {
        int flag = bitField0 & 0x800;
        return flag != 0;
    }

    public final boolean hasFlag0010() {
        int flag = bitField0 & 0x10;
        return flag != 0;
    }

    public final boolean hasFlag1000() {
        int flag = bitField0 & 0x1000;
        return flag != 0;
    }

    public final boolean hasFlag0020() {
        int flag = bitField0 & 0x20;
        return flag != 0;
    }

    public final boolean hasFlag0400() {
        int flag = bitField0 & 0x400;
        return flag != 0;
    }

    public final boolean hasFlag0040() {
        int flag = bitField0 & 0x40;
        return flag != 0;
    }

    public final boolean hasFlag0080() {
        int flag = bitField0 & 0x80;
        return flag != 0;
    }

    public final boolean hasFlag0200() {
        int flag = bitField0 & 0x200;
        return flag != 0;
    }

    public final boolean hasFlag0100() {
        int flag = bitField0 & 0x100;
        return flag != 0;
    }

    public final int getFormat() {
        int e;
        // EventTarget.forNumber gives 0 for a number it does not know, the same value
        // ScanTypeVerifier rejects, and that case reads as 1.
        e = EventTarget.forNumber(this.formatValue);
        return e == 0 ? 1 : e;
    }

    public final int getKind() {
        int e;
        // Same mapping through ValueType, the enum ValueTypeVerifier checks: an unknown kindValue
        // reads as 1 rather than 0.
        e = ValueType.forNumber(this.kindValue);
        return e == 0 ? 1 : e;
    }

}
