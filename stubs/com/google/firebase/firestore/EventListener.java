/*
 * Stand-in for Cloud Firestore's EventListener (see FirebaseFirestore): the SDK is not served as a usable
 * package here.
 */
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
