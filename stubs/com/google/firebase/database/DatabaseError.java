/*
 * Stand-in for the Firebase Realtime Database's DatabaseError (see FirebaseDatabase): the SDK is not served as a
 * usable package here. The in-memory tree denies no read, so listeners are never cancelled.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
