/*
 * Stand-in for Cloud Firestore's DocumentReference (see FirebaseFirestore): the SDK is not served as a usable
 * package here. Writes from the app reach snapshot listeners as local changes (with pending writes); update of a
 * document that does not exist fails, as Firestore's does.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes one document by path through FirebaseFirestore; the Tasks it returns are
 * already complete, and a serverTimestamp marker becomes the client's current Date at once.
 */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.snapshot(path, false));
    }

    public Task<Void> set(Map<String, Object> data) {
        firestore.write(path, apply(new HashMap<>(), data), true);
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        synchronized (firestore) {
            Map<String, Object> current = firestore.documents.get(path);
            if (current == null) {
                return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
            }
            firestore.write(path, apply(new HashMap<>(current), data), true);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        // An unpaired last argument is dropped, where Firestore throws IllegalArgumentException;
        // dotted names stay flat keys here, not nested fields.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        firestore.write(path, null, true);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, listener);
    }

    private static Map<String, Object> apply(Map<String, Object> document, Map<String, Object> changes) {
        for (Map.Entry<String, Object> change : changes.entrySet()) {
            if (change.getValue() == FieldValue.delete()) {
                document.remove(change.getKey());
            } else if (change.getValue() == FieldValue.serverTimestamp()) {
                document.put(change.getKey(), new Date());
            } else {
                document.put(change.getKey(), change.getValue());
            }
        }
        return document;
    }
}
