// Stand-in for the message type of barcode/PayloadInfo's primary and secondary fields, one of ML Kit
// barcode-scanning's bundled protobuf-lite messages (not served here): PayloadInfo only holds one and gives
// the default instance while the field is unset.
package barcode;

public final class PayloadPart {
    private static final PayloadPart DEFAULT_INSTANCE = new PayloadPart();

    private PayloadPart() {
    }

    public static PayloadPart getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
