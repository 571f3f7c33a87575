/*
 * Stand-in for Cloud Firestore's ListenerRegistration (see FirebaseFirestore): the SDK is not served as a usable
 * package here. remove() stops the snapshot listener that addSnapshotListener added.
 */
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
