/*
 * Stand-in for Firebase Authentication's UserInfo (see FirebaseAuth): the SDK is not served as a usable package
 * here. One linked identity of a user.
 */
package com.google.firebase.auth;

public interface UserInfo {
    String getProviderId();

    String getUid();
}
