// Stand-in for ironSource LevelPlay's Placement (com.ironsource.mediationsdk.model). The ironSource SDKs are not served here, and no ad network can be
// reached: ads are plain stand-ins (see IronSource).
package com.ironsource.mediationsdk.model;

/** Where a rewarded ad was shown, and its reward. */
public class Placement {
}
