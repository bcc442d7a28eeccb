/*
 * Stand-in for the Google APIs Client Library for Android's UserRecoverableAuthIOException
 * (com.google.api-client:google-api-client-android): the I/O failure a Google API call reports when
 * the user must grant access first. Callers only catch it.
 */
package com.google.api.client.googleapis.extensions.android.gms.auth;

import java.io.IOException;

public class UserRecoverableAuthIOException extends IOException {

    public UserRecoverableAuthIOException(Throwable cause) {
        super(cause);
    }
}
