/*
 * Stand-in for the Facebook SDK's LoginManager (com.facebook.android:facebook-login). There is no
 * Facebook app or login dialog here. A login is answered by this machine's setting: the JVM system
 * property cyvaren.signin.email names the account that signs in; without it the user cancelled.
 * As in the SDK, the result goes through the CallbackManager that the login callback was
 * registered with (the most recently registered one), on the main thread, with the login request
 * code.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.d_2;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    /** CallbackManagerImpl.RequestCodeOffset.Login. */
    public static final int LOGIN_REQUEST_CODE = 64206;

    static final String SIGN_IN_EMAIL_PROPERTY = "cyvaren.signin.email";
    private static final String EXTRA_EMAIL = "com.facebook.LoginFragment:Email";
    private static final String EXTRA_PERMISSIONS = "com.facebook.LoginFragment:Permissions";

    private static LoginManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private d_2 callbackManager;
    private AccessToken currentAccessToken;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<p_2> callback) {
        if (!(callbackManager instanceof d_2)) {
            throw new IllegalArgumentException("Unexpected CallbackManager, please use the provided Factory.");
        }
        d_2 manager = (d_2) callbackManager;
        manager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> onActivityResult(resultCode, data, callback));
        this.callbackManager = manager;
    }

    public void logOut() {
        currentAccessToken = null;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final d_2 manager = callbackManager;
        final Intent data = new Intent();
        final int resultCode;
        String email = System.getProperty(SIGN_IN_EMAIL_PROPERTY);
        if (email == null || email.trim().isEmpty()) {
            resultCode = Activity.RESULT_CANCELED;
        } else {
            resultCode = Activity.RESULT_OK;
            data.putExtra(EXTRA_EMAIL, email.trim());
            data.putStringArrayListExtra(EXTRA_PERMISSIONS,
                    new ArrayList<>(permissions == null ? new ArrayList<String>() : permissions));
        }
        if (manager != null) {
            mainHandler.post(() -> manager.onActivityResult(LOGIN_REQUEST_CODE, resultCode, data));
        }
    }

    boolean onActivityResult(int resultCode, Intent data, FacebookCallback<p_2> callback) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (resultCode != Activity.RESULT_OK || email == null) {
            if (callback != null) {
                callback.onCancel();
            }
            return true;
        }
        ArrayList<String> permissions = data.getStringArrayListExtra(EXTRA_PERMISSIONS);
        AccessToken token = AccessToken.forAccount(email,
                permissions == null ? new ArrayList<String>() : permissions);
        currentAccessToken = token;
        if (callback != null) {
            callback.onSuccess(new p_2(token));
        }
        return true;
    }
}
