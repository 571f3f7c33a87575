/*
 * Stand-in for Google Analytics for Firebase (FirebaseAnalytics): the Firebase SDK is not served as a usable
 * package here and its service can't be reached. Events and user properties are kept in memory and logged;
 * getLoggedEvents and getUserProperty (stand-in only) read them back.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final List<Map.Entry<String, Bundle>> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();

    public static class Param {
        public static final String CURRENCY = "currency";
        public static final String VALUE = "value";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new AbstractMap.SimpleEntry<>(name, params == null ? new Bundle() : new Bundle(params)));
        Log.i(TAG, "logEvent | " + name + " | " + params);
    }

    public synchronized void setUserProperty(String name, String value) {
        userProperties.put(name, value);
        Log.i(TAG, "setUserProperty | " + name + " = " + value);
    }

    /** Stand-in only: the parameters of each event logged under this name, oldest first. */
    public synchronized List<Bundle> getLoggedEvents(String name) {
        List<Bundle> found = new ArrayList<>();
        for (Map.Entry<String, Bundle> event : events) {
            if (event.getKey().equals(name)) {
                found.add(event.getValue());
            }
        }
        return found;
    }

    /** Stand-in only: the value last set for a user property, or null. */
    public synchronized String getUserProperty(String name) {
        return userProperties.get(name);
    }
}
