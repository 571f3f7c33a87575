// Stand-in for OneSignal's LogLevel (com.onesignal.debug). The OneSignal SDK is not served here, and its push service cannot be
// reached: no notification or in-app message ever arrives.
package com.onesignal.debug;

public enum LogLevel {
    NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
}
