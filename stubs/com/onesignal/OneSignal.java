// Stand-in for OneSignal (com.onesignal.OneSignal). The OneSignal SDK is not served here, and its push service
// cannot be reached: no notification or in-app message ever arrives. Init gives the device a push subscription
// id of its own (a random UUID, as the service would assign one); the notification permission is the app's real
// POST_NOTIFICATIONS permission state.
package com.onesignal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.onesignal.debug.LogLevel;
import com.onesignal.inAppMessages.IInAppMessageLifecycleListener;
import com.onesignal.notifications.IPermissionObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

public class OneSignal {

    private static final String TAG = "OneSignal";
    private static Context context;
    private static String subscriptionId;
    private static final Debug debug = new Debug();
    private static final Notifications notifications = new Notifications();
    private static final InAppMessages inAppMessages = new InAppMessages();
    private static final User user = new User();

    public static void initWithContext(Context appContext, String appId) {
        Log.d(TAG, "initWithContext | App ID: " + appId);
        context = appContext;
        if (subscriptionId == null) {
            subscriptionId = UUID.randomUUID().toString();
        }
    }

    public static Debug getDebug() {
        return debug;
    }

    public static Notifications getNotifications() {
        return notifications;
    }

    public static InAppMessages getInAppMessages() {
        return inAppMessages;
    }

    public static User getUser() {
        return user;
    }

    public static class Debug {
        private LogLevel logLevel = LogLevel.WARN;

        public void setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
        }
    }

    public static class Notifications {
        private final List<IPermissionObserver> observers = new ArrayList<>();
        private boolean permission;

        public void addPermissionObserver(IPermissionObserver observer) {
            observers.add(observer);
        }

        /** Asks for the permission; the answer is the app's current permission state. */
        public void requestPermission(boolean fallbackToSettings, Consumer<Boolean> callback) {
            boolean granted = context != null && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED;
            if (granted != permission) {
                permission = granted;
                for (IPermissionObserver observer : new ArrayList<>(observers)) {
                    observer.onNotificationPermissionChange(granted);
                }
            }
            if (callback != null) {
                callback.accept(granted);
            }
        }
    }

    public static class InAppMessages {
        private final List<IInAppMessageLifecycleListener> listeners = new ArrayList<>();

        public void addLifecycleListener(IInAppMessageLifecycleListener listener) {
            listeners.add(listener);
        }
    }

    public static class User {
        private final PushSubscription pushSubscription = new PushSubscription();

        public PushSubscription getPushSubscription() {
            return pushSubscription;
        }
    }

    public static class PushSubscription {
        /** The subscription's id, null until init. */
        public String getId() {
            return subscriptionId;
        }
    }
}
