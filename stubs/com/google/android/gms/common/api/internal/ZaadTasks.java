// Reaches play-services-base's private map of pending task sources in zaad (field zab of the
// served 18.1.0), which net/rallazo/TypedHolder's kind 9, a copy of the library's own completion
// listener, removes from. The library reaches it through a synthetic accessor that Java code can't
// call, so this class reads the field itself.
package com.google.android.gms.common.api.internal;

import java.lang.reflect.Field;
import java.util.Map;

public final class ZaadTasks {
    private ZaadTasks() {
    }

    public static Map<?, ?> of(zaad owner) {
        try {
            Field field = zaad.class.getDeclaredField("zab");
            field.setAccessible(true);
            return (Map<?, ?>) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("zaad has no task map", e);
        }
    }
}
