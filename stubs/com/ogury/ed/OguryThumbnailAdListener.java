// Stand-in for Ogury's OguryThumbnailAdListener (com.ogury.ed). The Ogury SDK is not served here, and its ad server cannot be reached: a
// thumbnail ad loads at once and shows nothing (see OguryThumbnailAd).
package com.ogury.ed;

import com.ogury.core.OguryError;

public interface OguryThumbnailAdListener {
    void onAdLoaded();

    void onAdDisplayed();

    void onAdClicked();

    void onAdClosed();

    void onAdError(OguryError error);
}
