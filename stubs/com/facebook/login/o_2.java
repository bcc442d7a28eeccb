/*
 * Stand-in for the Facebook SDK's LoginManager (com.facebook.android:facebook-login) under its
 * minified name o_2: o_2.b.a() is getInstance(), e(...) registerCallback, c() logOut and b(...)
 * logInWithReadPermissions. It is the same login as LoginManager (see there for how a login is
 * answered).
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

import y7.j_2;

public final class o_2 {

    /** LoginManager.Companion. */
    public static final Companion b = new Companion();

    public static final class Companion {
        private o_2 instance;

        private Companion() {
        }

        public synchronized o_2 a() {
            if (instance == null) {
                instance = new o_2(LoginManager.getInstance());
            }
            return instance;
        }
    }

    private final LoginManager manager;

    private o_2(LoginManager manager) {
        this.manager = manager;
    }

    /** registerCallback(callbackManager, callback). */
    public void e(CallbackManager callbackManager, j_2<p_2> callback) {
        manager.registerCallback(callbackManager, new FacebookCallback<p_2>() {
            @Override
            public void onSuccess(p_2 result) {
                callback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                callback.a(error);
            }
        });
    }

    /** logOut(). */
    public void c() {
        manager.logOut();
    }

    /** logInWithReadPermissions(activity, permissions). */
    public void b(Activity activity, Collection<String> permissions) {
        manager.logInWithReadPermissions(activity, permissions);
    }
}
