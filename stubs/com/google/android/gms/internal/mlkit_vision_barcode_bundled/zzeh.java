// Stand-in for the protobuf-lite FloatList interface bundled in ML Kit barcode-scanning under the minified name zzeh
// (not served here): a ProtobufList of floats whose M(value) appends a float.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface zzeh extends zzek<Float> {

    @Override
    zzeh j(int capacity);

    void M(float value);
}
