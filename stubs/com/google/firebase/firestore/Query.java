/*
 * Stand-in for Cloud Firestore's Query (see FirebaseFirestore): the SDK is not served as a usable package here.
 * The documents of a collection whose array field holds a value.
 */
package com.google.firebase.firestore;

import java.util.List;
import java.util.Map;

public class Query {

    private final FirebaseFirestore firestore;
    final String collection;
    private final String field;
    private final Object value;

    Query(FirebaseFirestore firestore, String collection, String field, Object value) {
        this.firestore = firestore;
        this.collection = collection;
        this.field = field;
        this.value = value;
    }

    boolean matches(Map<String, Object> document) {
        Object array = document == null ? null : document.get(field);
        return array instanceof List && ((List<?>) array).contains(value);
    }

    public void addSnapshotListener(EventListener<QuerySnapshot> listener) {
        firestore.listen(this, listener);
    }
}
