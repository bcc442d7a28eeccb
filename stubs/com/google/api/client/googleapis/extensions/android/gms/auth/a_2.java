/*
 * Stand-in for the Google APIs Client Library for Android's GoogleAccountCredential
 * (com.google.api-client:google-api-client-android) under its minified name a_2: the OAuth 2.0
 * credential for a Google account on the device. c(context, scopes) is usingOAuth2 and field c the
 * selected account name. No token is fetched; the stand-in People service only reads the account.
 */
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class a_2 {

    private final Context context;
    private final List<String> scopes;
    /** The selected account name. */
    public String c;

    a_2(Context context, Collection<String> scopes) {
        this.context = context;
        this.scopes = Collections.unmodifiableList(new ArrayList<>(scopes));
    }

    /** usingOAuth2(context, scopes). */
    public static a_2 c(Context context, Collection<String> scopes) {
        if (scopes == null || scopes.isEmpty()) {
            throw new IllegalArgumentException("scopes must not be empty");
        }
        return new a_2(context, scopes);
    }
}
