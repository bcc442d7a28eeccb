/*
 * Stand-in for Google Sign-In's options (com.google.android.gms:play-services-auth): the scopes
 * and profile fields asked for; the stand-in sign-in answers every account with its email and name.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInOptions {

    /**
     * Only the openid scope, with email and profile off; the library's DEFAULT_SIGN_IN asks for
     * the user's id and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(
            Collections.singleton(new Scope("openid")), false, false);

    private final Set<Scope> scopes;
    private final boolean email;
    private final boolean profile;

    GoogleSignInOptions(Set<Scope> scopes, boolean email, boolean profile) {
        this.scopes = Collections.unmodifiableSet(scopes);
        this.email = email;
        this.profile = profile;
    }

    public static final class Builder {
        private final Set<Scope> scopes;
        private boolean email;
        private boolean profile;

        public Builder(GoogleSignInOptions options) {
            scopes = new LinkedHashSet<>(options.scopes);
            email = options.email;
            profile = options.profile;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new LinkedHashSet<>(scopes), email, profile);
        }
    }
}
