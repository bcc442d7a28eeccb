/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), whose sign-in needs
 * Google Play services on the device. There is no Google account picker here: the sign-in screen
 * (internal.SignInHubActivity, in the app's manifest as the library's manifest adds it) answers
 * with the account that this machine's setting names, the JVM system property
 * cyvaren.signin.email; without it the user cancelled. The signed-in account is kept in the
 * app's preferences, as the library keeps it, for silentSignIn and signOut.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    public static final String SIGN_IN_EMAIL_PROPERTY = "cyvaren.signin.email";
    static final String EXTRA_EMAIL = "googleSignInEmail";
    static final String EXTRA_STATUS = "googleSignInStatus";
    private static final String STORE = "com.google.android.gms.signin";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context.getApplicationContext(), options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
        String email = data.getStringExtra(EXTRA_EMAIL);
        if (email == null) {
            int status = data.getIntExtra(EXTRA_STATUS, CommonStatusCodes.INTERNAL_ERROR);
            return Tasks.forException(new ApiException(new Status(status)));
        }
        return Tasks.forResult(new GoogleSignInAccount(email));
    }

    /** The sign-in screen's answer: the account the setting names, or cancelled. */
    public static void answerSignIn(Activity signInScreen) {
        String email = System.getProperty(SIGN_IN_EMAIL_PROPERTY);
        Intent result = new Intent();
        if (email == null || email.trim().isEmpty()) {
            result.putExtra(EXTRA_STATUS, GoogleSignInStatusCodes.SIGN_IN_CANCELLED);
            signInScreen.setResult(Activity.RESULT_CANCELED, result);
        } else {
            store(signInScreen).edit().putString(EXTRA_EMAIL, email.trim()).apply();
            result.putExtra(EXTRA_EMAIL, email.trim());
            signInScreen.setResult(Activity.RESULT_OK, result);
        }
    }

    static SharedPreferences store(Context context) {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }
}
