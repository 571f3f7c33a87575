// Stand-in for OneSignal's IInAppMessageDidDismissEvent (com.onesignal.inAppMessages). The OneSignal SDK is not served here, and its push service cannot be
// reached: no notification or in-app message ever arrives.
package com.onesignal.inAppMessages;

public interface IInAppMessageDidDismissEvent {
}
