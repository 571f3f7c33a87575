// Stand-in for ironSource AdQuality's ISAdQualityInitListener (com.ironsource.adqualitysdk.sdk). The ironSource SDKs are not served here, and no ad network can be
// reached: ads are plain stand-ins (see IronSource).
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
