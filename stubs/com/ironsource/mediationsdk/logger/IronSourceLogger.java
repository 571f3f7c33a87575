// Stand-in for ironSource LevelPlay's IronSourceLogger (com.ironsource.mediationsdk.logger). The ironSource SDKs are not served here, and no ad network can be
// reached: ads are plain stand-ins (see IronSource).
package com.ironsource.mediationsdk.logger;

public class IronSourceLogger {

    /** Which part of the SDK a log line comes from. */
    public enum IronSourceTag {
        API, CALLBACK
    }
}
