// Stand-in for the marker class that ML Kit barcode-scanning's bundled protobuf code (not served here) names in a
// builder's second constructor (javac's synthetic access marker), under the name app.ZoomRangeListData: the barcode/options
// messages and builders only pass it, always as null, so it is never made and holds nothing.
package app;

public final class ZoomRangeListData {

    private ZoomRangeListData() {
    }
}
