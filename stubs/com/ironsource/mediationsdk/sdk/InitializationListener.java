// Stand-in for ironSource LevelPlay's InitializationListener (com.ironsource.mediationsdk.sdk). The ironSource SDKs are not served here, and no ad network can be
// reached: ads are plain stand-ins (see IronSource).
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
