// Stand-in for a protobuf-lite message class bundled in ML Kit barcode-scanning under the minified name zzhj (not served
// here). barcode/options/DetectorOptions only declares a field of this type, so it holds nothing.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzhj {

    private zzhj() {
    }
}
