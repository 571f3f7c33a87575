/*
 * Stand-in for Cloud Firestore (FirebaseFirestore), the game's document store: the Firebase SDK is not served as
 * a usable package here and its service can't be reached. Documents are kept in memory by path
 * ("collection/document"). A run puts data in with the file firestore.json in the folder that the system
 * property firebase.dir names ({"collection/document": {fields}}, read at first use); a test with
 * setServerDocument. Snapshot listeners are called on the main looper when added and on every change; those of a
 * query when a document of its collection that matches it, before or after, changes.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every document in one map by path and hands out CollectionReferences over it; each change
 * posts fresh snapshot copies to document and query listeners on the main looper. Unlike
 * Firestore, it keeps no offline cache and does no server sync, and getInstance needs no
 * initialized FirebaseApp.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();
    private final Map<Query, List<EventListener<QuerySnapshot>>> queryListeners = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private FirebaseFirestoreSettings settings;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.load();
        }
        return instance;
    }

    /** Writes a document as the server would (null deletes it): listeners see a change without pending writes. */
    public static void setServerDocument(String path, Map<String, Object> data) {
        getInstance().write(path, data == null ? null : new HashMap<>(data), false);
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        // The settings are kept but never read; Firestore also rejects new settings once the
        // instance has been used, which is not checked here.
        this.settings = settings;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized DocumentSnapshot snapshot(String path, boolean hasPendingWrites) {
        Map<String, Object> data = documents.get(path);
        return new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1),
                data == null ? null : new HashMap<>(data), new SnapshotMetadata(hasPendingWrites));
    }

    synchronized void write(String path, Map<String, Object> data, boolean local) {
        Map<String, Object> before = documents.get(path);
        if (data == null) {
            documents.remove(path);
        } else {
            documents.put(path, data);
        }
        DocumentSnapshot snapshot = snapshot(path, local);
        for (EventListener<DocumentSnapshot> listener : listeners.getOrDefault(path, new ArrayList<>())) {
            main.post(() -> listener.onEvent(snapshot, null));
        }
        for (Map.Entry<Query, List<EventListener<QuerySnapshot>>> entry : queryListeners.entrySet()) {
            Query query = entry.getKey();
            if (path.startsWith(query.collection + "/") && (query.matches(before) || query.matches(data))) {
                QuerySnapshot result = query(query);
                for (EventListener<QuerySnapshot> listener : entry.getValue()) {
                    main.post(() -> listener.onEvent(result, null));
                }
            }
        }
    }

    synchronized QuerySnapshot query(Query query) {
        List<DocumentSnapshot> found = new ArrayList<>();
        for (String path : documents.keySet()) {
            if (path.startsWith(query.collection + "/") && path.indexOf('/', query.collection.length() + 1) < 0
                    && query.matches(documents.get(path))) {
                // Query results always report no pending writes, even right after a local write,
                // unlike Firestore's snapshots of writes not yet acknowledged.
                found.add(snapshot(path, false));
            }
        }
        return new QuerySnapshot(found);
    }

    synchronized void listen(Query query, EventListener<QuerySnapshot> listener) {
        queryListeners.computeIfAbsent(query, key -> new ArrayList<>()).add(listener);
        QuerySnapshot result = query(query);
        main.post(() -> listener.onEvent(result, null));
    }

    synchronized ListenerRegistration listen(String path, EventListener<DocumentSnapshot> listener) {
        listeners.computeIfAbsent(path, key -> new ArrayList<>()).add(listener);
        DocumentSnapshot snapshot = snapshot(path, false);
        main.post(() -> listener.onEvent(snapshot, null));
        return () -> {
            synchronized (this) {
                listeners.get(path).remove(listener);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private void load() {
        String dir = System.getProperty("firebase.dir");
        if (dir == null || !new File(dir, "firestore.json").isFile()) {
            return;
        }
        File file = new File(dir, "firestore.json");
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> paths = json.keys(); paths.hasNext(); ) {
                String path = paths.next();
                documents.put(path, (Map<String, Object>) fromJson(json.getJSONObject(path)));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Can't read " + file, e);
        }
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (value instanceof Integer) {
            return ((Integer) value).longValue(); // Firestore keeps whole numbers as long
        }
        return value == JSONObject.NULL ? null : value;
    }
}
