/*
 * Stand-in for Firebase Authentication's AuthResult (see FirebaseAuth): the SDK is not served as a usable package
 * here. The result of a sign-in; the signed-in user is FirebaseAuth.getCurrentUser().
 */
package com.google.firebase.auth;

public interface AuthResult {
}
