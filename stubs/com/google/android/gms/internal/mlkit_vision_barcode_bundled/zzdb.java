// Stand-in for the protobuf-lite ByteString bundled in ML Kit barcode-scanning under the minified name zzdb (not served
// here): d is the empty byte string, the only one the message classes here make; they only hold and pass it.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzdb {

    public static final zzdb d = new zzdb();

    private zzdb() {
    }
}
