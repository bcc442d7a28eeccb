// Stand-in for the protobuf-lite ProtobufList interface bundled in ML Kit barcode-scanning under the minified name zzek
// (not served here): a list that is modifiable or not (zzc()), and j(capacity) gives a modifiable copy.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.List;

public interface zzek<E> extends List<E> {

    boolean zzc();

    zzek<E> j(int capacity);
}
