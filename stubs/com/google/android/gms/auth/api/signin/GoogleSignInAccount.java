/*
 * Stand-in for Google Sign-In's account (com.google.android.gms:play-services-auth): the id is
 * derived from the email, so the same account always has the same id, and the display name is the
 * email's local part.
 */
package com.google.android.gms.auth.api.signin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleSignInAccount {

    /** The email, under the minified field name that app/greeting/login/GoogleProfileCoroutine reads. */
    public final String f;

    GoogleSignInAccount(String email) {
        this.f = email;
    }

    public String getId() {
        long bits = UUID.nameUUIDFromBytes(("google:" + f.toLowerCase()).getBytes(StandardCharsets.UTF_8))
                .getMostSignificantBits();
        return String.valueOf((bits & Long.MAX_VALUE) % 1_000_000_000_000_000_000L);
    }

    public String getEmail() {
        return f;
    }

    public String getDisplayName() {
        int at = f.indexOf('@');
        return at > 0 ? f.substring(0, at) : f;
    }
}
