/*
 * Stand-in for Cloud Firestore's DocumentSnapshot (see FirebaseFirestore): the SDK is not served as a usable
 * package here. A copy of a document's fields (null when it does not exist).
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;
    private final SnapshotMetadata metadata;

    DocumentSnapshot(String id, Map<String, Object> data, SnapshotMetadata metadata) {
        this.id = id;
        this.data = data;
        this.metadata = metadata;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public boolean contains(String field) {
        return data != null && data.containsKey(field);
    }

    public Long getLong(String field) {
        Object value = data == null ? null : data.get(field);
        return value == null ? null : ((Number) value).longValue();
    }

    public String getString(String field) {
        return data == null ? null : (String) data.get(field);
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }
}
