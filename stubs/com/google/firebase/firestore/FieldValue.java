/*
 * Stand-in for Cloud Firestore's FieldValue (see FirebaseFirestore): the SDK is not served as a usable package
 * here. Markers that a write turns into a removed field or the current time.
 */
package com.google.firebase.firestore;

public final class FieldValue {

    private static final FieldValue DELETE = new FieldValue();
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    public static FieldValue delete() {
        return DELETE;
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
