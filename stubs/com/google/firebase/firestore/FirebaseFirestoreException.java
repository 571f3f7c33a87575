/*
 * Stand-in for Cloud Firestore's FirebaseFirestoreException (see FirebaseFirestore): the SDK is not served as a
 * usable package here.
 */
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
