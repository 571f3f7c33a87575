/*
 * Stand-in for Firebase Remote Config (FirebaseRemoteConfig): the Firebase SDK is not served as a usable package
 * here and its service can't be reached. It serves the defaults of the XML resource the app gives it
 * (<defaultsMap><entry><key/><value/></entry></defaultsMap>); fetchAndActivate succeeds and changes nothing.
 */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("entry".equals(parser.getName())) {
                    key = null;
                } else if ("key".equals(parser.getName())) {
                    key = parser.nextText().trim();
                } else if ("value".equals(parser.getName()) && key != null) {
                    values.put(key, parser.nextText());
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Succeeds with false: there is no newer config than the defaults. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        return values.getOrDefault(key, "");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(values.get(key));
        } catch (NumberFormatException e) { // missing or not a number
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = values.get(key);
        return value != null && value.matches("(?i)1|true|t|yes|y|on");
    }
}
