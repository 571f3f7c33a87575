/*
 * Stand-in for Cloud Firestore's SnapshotMetadata (see FirebaseFirestore): the SDK is not served as a usable
 * package here. Pending writes mark a change that the app made itself.
 */
package com.google.firebase.firestore;

public class SnapshotMetadata {

    private final boolean hasPendingWrites;

    SnapshotMetadata(boolean hasPendingWrites) {
        this.hasPendingWrites = hasPendingWrites;
    }

    public boolean hasPendingWrites() {
        return hasPendingWrites;
    }
}
