/*
 * Stand-in for the Facebook SDK's GraphResponse (com.facebook.android:facebook-core) under its
 * minified name b_2.
 */
package com.facebook;

import org.json.JSONObject;

public final class b_2 extends GraphResponse {

    b_2(JSONObject jsonObject, String error) {
        super(jsonObject, error);
    }
}
