// Stand-in for ironSource LevelPlay's IronSource (com.ironsource.mediationsdk). The ironSource SDKs are not served
// here, and no ad network can be reached. Init completes at once; a rewarded ad is then available and an
// interstitial is ready once loaded; showing one calls opened, then closed, with an AdInfo (network "stand-in"; its
// revenue is the system property ironsource.revenue, 0 when unset). Every callback comes on the caller's thread.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public class IronSource {

    private static final String TAG = "IronSource";
    private static final int NO_ADS_TO_SHOW = 509;
    private static LogListener logListener;
    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedListener;
    private static String userId;
    private static boolean initialised;
    private static boolean interstitialReady;
    private static boolean rewardedAvailable;

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * The key and value are only logged, while the real SDK applies them as mediation settings.
     */
    public static void setMetaData(String key, String value) {
        log("setMetaData | " + key + " = " + value);
    }

    public static void init(Context context, String appKey, InitializationListener listener) {
        log("init | App key: " + appKey + " | User ID: " + userId);
        initialised = true;
        if (listener != null) {
            listener.onInitializationComplete();
        }
        loadRewardedVideo();
    }

    /**
     * Before init this only clears the ready flag and calls no listener, where the real SDK
     * reports a load failure.
     */
    public static void loadInterstitial() {
        interstitialReady = initialised;
        if (interstitialListener != null && initialised) {
            interstitialListener.onAdReady(adInfo("interstitial"));
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        AdInfo adInfo = adInfo("interstitial");
        // With no listener set, the ad is neither shown nor consumed, so interstitialReady stays
        // true.
        if (interstitialListener == null) {
            return;
        }
        if (!interstitialReady) {
            interstitialListener.onAdShowFailed(new IronSourceError(NO_ADS_TO_SHOW, "No ads to show"), adInfo);
            return;
        }
        interstitialReady = false;
        interstitialListener.onAdOpened(adInfo);
        interstitialListener.onAdShowSucceeded(adInfo);
        interstitialListener.onAdClosed(adInfo);
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedAvailable;
    }

    /** Shows the rewarded ad; the next one is available once it is closed. */
    public static void showRewardedVideo() {
        AdInfo adInfo = adInfo("rewarded_video");
        if (rewardedListener == null) {
            return;
        }
        if (!rewardedAvailable) {
            rewardedListener.onAdShowFailed(new IronSourceError(NO_ADS_TO_SHOW, "No ads to show"), adInfo);
            return;
        }
        // onAdRewarded is never called here, unlike after a completed rewarded view in the real
        // SDK, so reward logic placed in that callback does not run.
        rewardedAvailable = false;
        rewardedListener.onAdOpened(adInfo);
        rewardedListener.onAdClosed(adInfo);
        loadRewardedVideo();
    }

    public static void launchTestSuite(Activity activity) {
        log("launchTestSuite | No test suite in the stand-in");
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    private static void loadRewardedVideo() {
        rewardedAvailable = true;
        if (rewardedListener != null) {
            rewardedListener.onAdAvailable(adInfo("rewarded_video"));
        }
    }

    private static AdInfo adInfo(String adUnit) {
        return new AdInfo(adUnit, "stand-in", Double.valueOf(System.getProperty("ironsource.revenue", "0")), "none");
    }

    private static void log(String message) {
        Log.d(TAG, message);
        if (logListener != null) {
            logListener.onLog(IronSourceLogger.IronSourceTag.API, message, 1);
        }
    }
}
