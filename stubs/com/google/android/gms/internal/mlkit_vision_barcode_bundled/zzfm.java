// Stand-in for the protobuf-lite MessageLiteOrBuilder interface bundled in ML Kit barcode-scanning under the minified name
// zzfm (not served here). Messages and builders only implement it, so it declares nothing.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface zzfm {
}
