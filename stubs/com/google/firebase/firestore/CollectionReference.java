/*
 * Stand-in for Cloud Firestore's CollectionReference (see FirebaseFirestore): the SDK is not served as a usable
 * package here.
 */
package com.google.firebase.firestore;

public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    public Query whereArrayContains(String field, Object value) {
        return new Query(firestore, path, field, value);
    }
}
