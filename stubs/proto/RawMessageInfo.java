// Stand-in for protobuf-lite's RawMessageInfo as bundled in ML Kit barcode-scanning (not served here), under the name
// proto.RawMessageInfo: a message's schema as generated code gives it (default instance, encoded info, objects), kept as given.
package proto;

public final class RawMessageInfo {

    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
