// Stand-in for ironSource AdQuality's IronSourceAdQuality (com.ironsource.adqualitysdk.sdk). The ironSource SDKs are not served here, and no ad network can be
// reached: ads are plain stand-ins (see IronSource).
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

/** Initialisation always succeeds. */
public class IronSourceAdQuality {

    private static final IronSourceAdQuality instance = new IronSourceAdQuality();

    public static IronSourceAdQuality getInstance() {
        return instance;
    }

    public void initialize(Context context, String appKey, ISAdQualityConfig config) {
        if (config.initListener != null) {
            config.initListener.adQualitySdkInitSuccess();
        }
    }
}
