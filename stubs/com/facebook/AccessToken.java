/*
 * Stand-in for the Facebook SDK's AccessToken (com.facebook.android:facebook-core). No Facebook
 * server issues it: the stand-in LoginManager makes one for the account that this machine's
 * setting names (see com.facebook.login.LoginManager), and the stand-in GraphRequest answers
 * "me" for that account.
 */
package com.facebook;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class AccessToken {

    private final String token;
    private final String userId;
    private final String email;
    private final Set<String> permissions;

    AccessToken(String token, String userId, String email, Collection<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.email = email;
        this.permissions = Collections.unmodifiableSet(new LinkedHashSet<>(permissions));
    }

    /** A token for the account with this e-mail address; the user id is derived from the address. */
    public static AccessToken forAccount(String email, Collection<String> permissions) {
        long bits = UUID.nameUUIDFromBytes(email.toLowerCase().getBytes(StandardCharsets.UTF_8)).getMostSignificantBits();
        String userId = String.valueOf((bits & Long.MAX_VALUE) % 1_000_000_000_000_000L);
        return new AccessToken(UUID.randomUUID().toString(), userId, email, permissions);
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    String getEmail() {
        return email;
    }

    String getName() {
        int at = email.indexOf('@');
        return at > 0 ? email.substring(0, at) : email;
    }
}
