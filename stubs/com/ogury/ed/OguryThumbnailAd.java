// Stand-in for Ogury's OguryThumbnailAd (com.ogury.ed). The Ogury SDK is not served here, and its ad server cannot
// be reached: load() reports the ad loaded at once and show() reports it displayed, drawing nothing. Every
// callback comes on the caller's thread.
package com.ogury.ed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class OguryThumbnailAd {

    private static final String TAG = "Ogury";
    private final String adUnitId;
    private OguryThumbnailAdListener listener;
    private List<Class<?>> blackListActivities = Arrays.asList();

    public OguryThumbnailAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Activities over which the thumbnail is not shown. */
    public void setBlackListActivities(Class<?>... activities) {
        blackListActivities = Arrays.asList(activities);
    }

    public void setListener(OguryThumbnailAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.d(TAG, "load | Ad unit: " + adUnitId);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void show(Activity activity, OguryThumbnailGravity gravity, int xMarginDp, int yMarginDp) {
        Log.d(TAG, "show | " + gravity + " | Margins: " + xMarginDp + ", " + yMarginDp);
        if (listener != null && !blackListActivities.contains(activity.getClass())) {
            listener.onAdDisplayed();
        }
    }
}
