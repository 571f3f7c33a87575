/*
 * Stand-in for Cloud Firestore's FirebaseFirestoreSettings (see FirebaseFirestore): the SDK is not served as a
 * usable package here. Documents are only ever kept in memory, whatever the persistence setting.
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreSettings {

    private final boolean persistenceEnabled;

    private FirebaseFirestoreSettings(boolean persistenceEnabled) {
        this.persistenceEnabled = persistenceEnabled;
    }

    public static class Builder {
        private boolean persistenceEnabled = true;

        public Builder setPersistenceEnabled(boolean enabled) {
            persistenceEnabled = enabled;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(persistenceEnabled);
        }
    }
}
