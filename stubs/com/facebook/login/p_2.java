/*
 * Stand-in for the Facebook SDK's LoginResult (com.facebook.android:facebook-login) under its
 * minified name p_2: field a_6 is the access token of the account that logged in.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public final class p_2 {

    public final AccessToken a_6;

    public p_2(AccessToken accessToken) {
        this.a_6 = accessToken;
    }
}
