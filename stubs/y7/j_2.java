/*
 * Stand-in for the Facebook SDK's FacebookCallback (com.facebook.android:facebook-core) under its
 * minified name y7.j_2, where onError is a(error).
 */
package y7;

import com.facebook.FacebookException;

public interface j_2<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void a(FacebookException error);
}
