// Stand-in for ironSource AdQuality's ISAdQualityConfig (com.ironsource.adqualitysdk.sdk). The ironSource SDKs are not served here, and no ad network can be
// reached: ads are plain stand-ins (see IronSource).
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityConfig {

    final ISAdQualityInitListener initListener;

    private ISAdQualityConfig(ISAdQualityInitListener initListener) {
        this.initListener = initListener;
    }

    public static class Builder {
        private ISAdQualityInitListener initListener;

        public Builder setAdQualityInitListener(ISAdQualityInitListener initListener) {
            this.initListener = initListener;
            return this;
        }

        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(initListener);
        }
    }
}
