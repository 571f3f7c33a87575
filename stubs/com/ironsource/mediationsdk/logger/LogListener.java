// Stand-in for ironSource LevelPlay's LogListener (com.ironsource.mediationsdk.logger). The ironSource SDKs are not served here, and no ad network can be
// reached: ads are plain stand-ins (see IronSource).
package com.ironsource.mediationsdk.logger;

public interface LogListener {
    void onLog(IronSourceLogger.IronSourceTag tag, String message, int logLevel);
}
