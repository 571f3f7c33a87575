// Stand-in for ironSource AdQuality's ISAdQualityInitError (com.ironsource.adqualitysdk.sdk). The ironSource SDKs are not served here, and no ad network can be
// reached: ads are plain stand-ins (see IronSource).
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    ILLEGAL_USER_ID, ILLEGAL_APP_KEY
}
