/*
 * Stand-in for Firebase Authentication's FacebookAuthProvider (see FirebaseAuth): the SDK is not served as a
 * usable package here.
 */
package com.google.firebase.auth;

public class FacebookAuthProvider {

    public static final String PROVIDER_ID = "facebook.com";

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID, accessToken);
    }
}
