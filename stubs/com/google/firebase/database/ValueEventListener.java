/*
 * Stand-in for the Firebase Realtime Database's ValueEventListener (see FirebaseDatabase): the SDK is not served
 * as a usable package here.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
