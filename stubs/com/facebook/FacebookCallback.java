/*
 * Stand-in for the Facebook SDK's FacebookCallback (com.facebook.android:facebook-core): how a
 * login ends. The minified form of the same callback is y7.j_2.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
