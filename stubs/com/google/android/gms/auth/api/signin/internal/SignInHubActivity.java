/*
 * Stand-in for Google Sign-In's sign-in screen (com.google.android.gms:play-services-auth), which
 * hands over to Google Play services' account picker. Here it answers at once with the account
 * this machine's setting names (see GoogleSignIn) and closes.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignIn.answerSignIn(this);
        finish();
    }
}
