/*
 * Stand-in for the Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): the SDK is not served
 * as a usable package here.
 */
package com.google.firebase.database;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.deliver(path, listener);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }
}
