/*
 * Stand-in for Google Sign-In's GoogleSignInOptions (see GoogleSignIn): play-services-auth is not served as a
 * usable package here.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Options a sign-in asks for, which GoogleSignInClient puts into its sign-in Intent.
 */
public class GoogleSignInOptions {

    /**
     * Empty scopes here, unlike Play services, whose default requests the user's id and basic
     * profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, new ArrayList<>());

    final String serverClientId;
    final boolean requestEmail;
    final List<Scope> scopes;

    private GoogleSignInOptions(String serverClientId, boolean requestEmail, List<Scope> scopes) {
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
        this.scopes = scopes;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean requestEmail;
        private final List<Scope> scopes;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            requestEmail = options.requestEmail;
            scopes = new ArrayList<>(options.scopes);
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, requestEmail, scopes);
        }
    }
}
