/*
 * Stand-in for Firebase Authentication's AuthCredential (see FirebaseAuth): the SDK is not served as a usable
 * package here. A provider and the token it issued.
 */
package com.google.firebase.auth;

public class AuthCredential {

    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
