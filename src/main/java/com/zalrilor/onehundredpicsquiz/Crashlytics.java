package com.zalrilor.onehundredpicsquiz;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Writes log lines and exceptions both to the device log and to the crash reports
 * (FirebaseCrashlytics).
 */
public class Crashlytics {

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
        FirebaseCrashlytics.getInstance().log(tag + " | " + message);
    }

    public static void logException(Throwable throwable) {
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }
}
