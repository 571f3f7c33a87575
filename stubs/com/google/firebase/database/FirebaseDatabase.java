/*
 * Stand-in for the Firebase Realtime Database (FirebaseDatabase), the game's puzzle and store-version tree: the
 * Firebase SDK is not served as a usable package here and its service can't be reached. The tree is kept in
 * memory. A run puts data in with the file database.json in the folder that the system property firebase.dir
 * names (the tree as JSON, read at first use); a test with setServerValue. Value listeners are called on the
 * main looper when added and whenever the data at, above or below their path changes.
 */
package com.google.firebase.database;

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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<ValueEventListener>> listeners = new LinkedHashMap<>();
    private Object root;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            instance.load();
        }
        return instance;
    }

    /** Writes a value (a map for a subtree, null to remove it) at a path, as the server would. */
    @SuppressWarnings("unchecked")
    public static void setServerValue(String path, Object value) {
        FirebaseDatabase database = getInstance();
        synchronized (database) {
            String[] keys = split(path);
            if (keys.length == 0) {
                database.root = value;
            } else {
                if (!(database.root instanceof Map)) {
                    database.root = new LinkedHashMap<String, Object>();
                }
                Map<String, Object> node = (Map<String, Object>) database.root;
                for (int i = 0; i < keys.length - 1; i++) {
                    if (!(node.get(keys[i]) instanceof Map)) {
                        node.put(keys[i], new LinkedHashMap<String, Object>());
                    }
                    node = (Map<String, Object>) node.get(keys[i]);
                }
                if (value == null) {
                    node.remove(keys[keys.length - 1]);
                } else {
                    node.put(keys[keys.length - 1], value);
                }
            }
            String changed = String.join("/", keys);
            for (Map.Entry<String, List<ValueEventListener>> entry : database.listeners.entrySet()) {
                String watched = entry.getKey();
                if (changed.isEmpty() || watched.isEmpty() || watched.equals(changed)
                        || watched.startsWith(changed + "/") || changed.startsWith(watched + "/")) {
                    for (ValueEventListener listener : entry.getValue()) {
                        database.deliver(watched, listener);
                    }
                }
            }
        }
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, String.join("/", split(path)));
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listeners.computeIfAbsent(path, key -> new ArrayList<>()).add(listener);
        deliver(path, listener);
    }

    @SuppressWarnings("unchecked")
    synchronized void deliver(String path, ValueEventListener listener) {
        String[] keys = split(path);
        Object value = root;
        for (String key : keys) {
            value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        }
        DataSnapshot snapshot = new DataSnapshot(keys.length == 0 ? null : keys[keys.length - 1], value);
        main.post(() -> listener.onDataChange(snapshot));
    }

    private static String[] split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys.toArray(new String[0]);
    }

    private void load() {
        String dir = System.getProperty("firebase.dir");
        if (dir == null || !new File(dir, "database.json").isFile()) {
            return;
        }
        File file = new File(dir, "database.json");
        try {
            root = fromJson(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Can't read " + file, e);
        }
    }

    private static Object fromJson(Object value) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) { // the database keeps arrays as children keyed by index
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                map.put(String.valueOf(i), fromJson(array.get(i)));
            }
            return map;
        }
        if (value instanceof Integer) {
            return ((Integer) value).longValue(); // the database keeps whole numbers as long
        }
        return value == JSONObject.NULL ? null : value;
    }
}
