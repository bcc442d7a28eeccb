/*
 * Stand-in for the Facebook SDK's CallbackManager (com.facebook.android:facebook-core): the
 * activity forwards onActivityResult here so that the login callback gets the result. The
 * implementation is com.facebook.internal.d_2 (CallbackManagerImpl).
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new com.facebook.internal.d_2();
        }
    }
}
