// Stand-in for OneSignal's IInAppMessageLifecycleListener (com.onesignal.inAppMessages). The OneSignal SDK is not served here, and its push service cannot be
// reached: no notification or in-app message ever arrives.
package com.onesignal.inAppMessages;

public interface IInAppMessageLifecycleListener {
    void onWillDisplay(IInAppMessageWillDisplayEvent event);

    void onDidDisplay(IInAppMessageDidDisplayEvent event);

    void onWillDismiss(IInAppMessageWillDismissEvent event);

    void onDidDismiss(IInAppMessageDidDismissEvent event);
}
