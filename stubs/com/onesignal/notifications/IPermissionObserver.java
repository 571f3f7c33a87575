// Stand-in for OneSignal's IPermissionObserver (com.onesignal.notifications). The OneSignal SDK is not served here, and its push service cannot be
// reached: no notification or in-app message ever arrives.
package com.onesignal.notifications;

/** Told when the app's permission to show notifications changes. */
public interface IPermissionObserver {
    void onNotificationPermissionChange(boolean permission);
}
