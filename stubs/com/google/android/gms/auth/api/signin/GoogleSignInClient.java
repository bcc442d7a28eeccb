/*
 * Stand-in for Google Sign-In's client (com.google.android.gms:play-services-auth); see
 * GoogleSignIn for how a sign-in is answered here.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context context;
    /**
     * Kept but never read, so the requested scopes and email options change nothing here, unlike
     * the library.
     */
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setClass(context, SignInHubActivity.class);
    }

    /** The account signed in before, without a screen; none is SIGN_IN_REQUIRED. */
    public Task<GoogleSignInAccount> silentSignIn() {
        String email = GoogleSignIn.store(context).getString(GoogleSignIn.EXTRA_EMAIL, null);
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(email));
    }

    /**
     * This only forgets the stored email, and the task it returns is already complete, with no
     * call to the library's services.
     */
    public Task<Void> signOut() {
        GoogleSignIn.store(context).edit().remove(GoogleSignIn.EXTRA_EMAIL).apply();
        return Tasks.forResult(null);
    }
}
