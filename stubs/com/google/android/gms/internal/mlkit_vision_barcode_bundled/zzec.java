// Stand-in for the protobuf-lite message base (GeneratedMessageLite) bundled in ML Kit barcode-scanning under the
// minified name zzec (com.google.mlkit:barcode-scanning is not served here). Each message class implements n(method, ...),
// protobuf's dynamic method: 1 memoized is-initialized, 3 message info, 4 new instance, 5 new builder, 6 default instance.
// i(...) registers a message's default instance; e() asks the message for a new builder.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class zzec<MessageType, BuilderType> implements zzfm {

    private static final Map<Class<?>, zzec<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    protected static <T extends zzec<?, ?>> void i(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    protected abstract Object n(int method, Object arg0, Object arg1);

    @SuppressWarnings("unchecked")
    protected final BuilderType e() {
        return (BuilderType) n(5, null, null);
    }
}
