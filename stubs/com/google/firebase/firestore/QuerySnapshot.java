/*
 * Stand-in for Cloud Firestore's QuerySnapshot (see FirebaseFirestore): the SDK is not served as a usable
 * package here. The documents that matched a query.
 */
package com.google.firebase.firestore;

import java.util.List;

public class QuerySnapshot {

    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
