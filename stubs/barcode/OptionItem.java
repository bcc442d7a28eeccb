// Stand-in for the message type of barcode/Options' repeated field, one of ML Kit barcode-scanning's bundled
// protobuf-lite messages (not served here): Options only names its class in its message info.
package barcode;

public final class OptionItem {
    private OptionItem() {
    }
}
