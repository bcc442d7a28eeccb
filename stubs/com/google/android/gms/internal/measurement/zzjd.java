// Stand-in for com.google.android.gms.internal.measurement.zzjd of play-services-measurement (not served
// here): the SDK's copy of protobuf's ByteString, of which util/core/HtmlUtils reads the size (e) and
// the byte at an index (c).
package com.google.android.gms.internal.measurement;

public class zzjd {

    private final byte[] bytes;

    public zzjd(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte c(int index) {
        return bytes[index];
    }

    public int e() {
        return bytes.length;
    }
}
