/*
 * Stand-in for Firebase Authentication's GoogleAuthProvider (see FirebaseAuth): the SDK is not served as a usable
 * package here.
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken != null ? idToken : accessToken);
    }
}
