/*
 * Stand-in for Firebase Crashlytics (FirebaseCrashlytics): the Firebase SDK is not served as a usable package
 * here and its service can't be reached. Custom keys, log lines and recorded exceptions are kept in memory and
 * logged; the getters marked stand-in only read them back.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private final Map<String, Object> customKeys = new LinkedHashMap<>();
    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCustomKey(String key, boolean value) {
        putKey(key, value);
    }

    public void setCustomKey(String key, int value) {
        putKey(key, value);
    }

    public synchronized void log(String message) {
        logs.add(message);
        Log.i(TAG, "log | " + message);
    }

    public synchronized void recordException(Throwable throwable) {
        exceptions.add(throwable);
        Log.w(TAG, "recordException", throwable);
    }

    /** Stand-in only: the custom keys set so far. */
    public synchronized Map<String, Object> getCustomKeys() {
        return new LinkedHashMap<>(customKeys);
    }

    /** Stand-in only: the log lines, oldest first. */
    public synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    /** Stand-in only: the recorded exceptions, oldest first. */
    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(exceptions);
    }

    private synchronized void putKey(String key, Object value) {
        customKeys.put(key, value);
        Log.i(TAG, "setCustomKey | " + key + " = " + value);
    }
}
