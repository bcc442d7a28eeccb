/*
 * Stand-in for the Facebook SDK's CallbackManagerImpl (com.facebook.android:facebook-core,
 * com.facebook.internal.CallbackManagerImpl) under its minified name d_2: keeps the handler that
 * a login registered for its request code and hands it the activity result.
 */
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

public final class d_2 implements CallbackManager {

    /** CallbackManagerImpl.Callback. */
    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public d_2() {
    }

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
