/*
 * Stand-in for the Facebook SDK's GraphRequest (com.facebook.android:facebook-core), under the
 * minified member names its callers use: GraphRequest.j.i(token, callback) is newMeRequest, field d
 * the parameters and d() executeAsync. There is no Graph API here: "me" is answered from the
 * account the access token was made for (id, name, email, as far as the "fields" parameter asks
 * for them); other fields such as birthday or gender are unknown and left out.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class GraphRequest {

    /** GraphJSONObjectCallback under its minified name. */
    public interface d_2 {
        void c(JSONObject object, b_2 response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    /** GraphRequest.Companion. */
    public static final Companion j = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** newMeRequest(accessToken, callback). */
        public GraphRequest i(AccessToken accessToken, d_2 callback) {
            return new GraphRequest(accessToken, callback);
        }
    }

    /** The request parameters. */
    public Bundle d = new Bundle();

    private final AccessToken accessToken;
    private final d_2 callback;

    private GraphRequest(AccessToken accessToken, d_2 callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** executeAsync(): the answer reaches the callback on the main thread. */
    public void d() {
        final b_2 response = answerMe();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.c(response.getJSONObject(), response));
        }
    }

    private b_2 answerMe() {
        if (accessToken == null) {
            return new b_2(null, "An active access token must be used to query information about the current user.");
        }
        Set<String> fields = new LinkedHashSet<>(Arrays.asList("id", "name"));
        String requested = d == null ? null : d.getString("fields");
        if (requested != null) {
            fields.clear();
            for (String field : requested.split(",")) {
                if (!field.trim().isEmpty()) {
                    fields.add(field.trim());
                }
            }
        }
        JSONObject me = new JSONObject();
        try {
            for (String field : fields) {
                switch (field) {
                    case "id":
                        me.put("id", accessToken.getUserId());
                        break;
                    case "name":
                        me.put("name", accessToken.getName());
                        break;
                    case "email":
                        if (accessToken.getPermissions().contains("email")) {
                            me.put("email", accessToken.getEmail());
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            return new b_2(null, e.getMessage());
        }
        return new b_2(me, null);
    }
}
