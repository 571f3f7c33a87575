/*
 * Drives Chartboost interstitials and rewarded video by location name: "Rewarded" selects the
 * rewarded-video calls and any other name selects the interstitial ones. initialise records the
 * zones, starts the SDK with chartboostDelegate and then caches each zone. The delegate reports
 * loads and closes to the PopAdsListener and re-caches a location after it closes. On a load
 * failure it calls retryRequest, which re-caches after a per-zone delay. mRewarded links show,
 * didCompleteRewardedVideo and didCloseRewardedVideo to produce the reward flag, and the lifecycle
 * methods at the end pass the host activity's lifecycle on to the SDK.
 */
package com.calsaza.popads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PopAdsChartboost {
    private static String TAG = "PopAdsChartboost";

    private PopAds.PopAdsListener listener;

    /**
     * Cleared by show for Rewarded, set by didCompleteRewardedVideo, and read when the rewarded
     * video closes.
     */
    private boolean mRewarded;

    List<String> mZoneList = new ArrayList<String>();
    /**
     * Next retry delay in seconds per zone, reset to 10 whenever initialise sees the zone.
     */
    HashMap<String, Integer> mZoneRetryHashMap = new HashMap<String, Integer>();

    public void setDelegate(
            PopAds.PopAdsListener listener) {
        this.listener = listener;
    }

    public void initialise(
            Context context,
            Activity activity,
            String appId, String appSignature, String config) {

        String[] configParts = config.split(",");
        if (configParts.length >= 1) {

            // Duplicates are not skipped: a repeated zone is listed and cached twice, and its
            // delay goes back to 10.
            for (int i = 0; i < configParts.length; i++) {
                Log.d(TAG, "Add Zone: " + configParts[i]);
                mZoneList.add(configParts[i]);
                mZoneRetryHashMap.put(configParts[i], 10);
            }
        }

        Chartboost.startWithAppId(activity, appId, appSignature);
        // The delegate is set before any caching, so the cache and failure callbacks of the
        // requests below reach it.
        Chartboost.setDelegate(chartboostDelegate);
        // Calls onCreate, onStart and onResume in turn for the activity, so the SDK has seen its
        // create, start and resume before caching starts.
        Chartboost.onCreate(activity);
        Chartboost.onStart(activity);
        Chartboost.onResume(activity);

        for (int i = 0; i < mZoneList.size(); i++) {
            Log.d(TAG, "Request Zone: " + mZoneList.get(i));
            request(mZoneList.get(i));
        }

    }

    private void request(final String config) {
        if (config.equals("Rewarded")) {
            Log.d(TAG, "cacheRewardedVideo");
            Chartboost.cacheRewardedVideo(config);

        } else {
            Log.d(TAG, "cacheInterstitial");
            Chartboost.cacheInterstitial(config);
        }
    }

    public void retryRequest(final String config) {

        // Unboxing the stored delay throws for a location not given to initialise. The Handler is
        // tied to the calling thread's Looper.
        int timeout = mZoneRetryHashMap.get(config);
        Log.d(TAG, "retryRequest | Zone: " + config + " | Timeout: " + timeout);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                request(config);
            }
        }, timeout * 1000);

        // The delay series for one zone is 10, 20, 40, 80, 160, 300, 300 seconds.
        timeout = timeout * 2;
        if (timeout > 300) {
            timeout = 300;
        }
        mZoneRetryHashMap.put(config, timeout);

    }

    public void show(String config) {
        Log.d(TAG, "show | Config: " + config);
        if (config.equals("Rewarded")) {
            // Cleared so that a close without didCompleteRewardedVideo reports false, even after
            // an earlier rewarded view.
            mRewarded = false;
            Chartboost.showRewardedVideo(config);
        } else {
            Chartboost.showInterstitial(config);
        }
    }

    public boolean isReady(String config) {
        boolean returnValue;
        if (config.equals("Rewarded")) {
            // Both checks ask the SDK for a cached ad at this location, so readiness follows the
            // caching that request does.
            returnValue = Chartboost.hasRewardedVideo(config);
        } else {
            returnValue = Chartboost.hasInterstitial(config);
        }
        Log.d(TAG, "isReady | Config: " + config + " | Ready: " + returnValue);
        return returnValue;
    }

    private ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {
        @Override
        public boolean shouldRequestInterstitial(String location) {
            Log.d(TAG, "shouldRequestInterstitial: " + location);
            // Returning true from the should* callbacks lets every request and display go ahead.
            return true;
        }

        @Override
        public boolean shouldDisplayInterstitial(String location) {
            Log.d(TAG, "shouldDisplayInterstitial: " + location);
            return true;
        }

        @Override
        public void didDisplayInterstitial(String location) {
            Log.d(TAG, "didDisplayInterstitial: " + location);
        }

        @Override
        public void didCacheInterstitial(String location) {
            Log.d(TAG, "didCacheInterstitial: " + location);
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            Log.d(TAG, "didFailToLoadInterstitial: " + location);
            // Retries using the reported location as the zone name for retryRequest's delay
            // lookup.
            retryRequest(location);
        }

        @Override
        public void didDismissInterstitial(String location) {
            Log.d(TAG, "didDismissInterstitial: " + location);
        }

        @Override
        public void didCloseInterstitial(String location) {
            Log.d(TAG, "didCloseInterstitial: " + location);
            if (listener != null) {
                listener.onAdClosed(true);
            }
            // Caches the same location again after each close so the next show has an ad.
            request(location);
        }

        @Override
        public void didClickInterstitial(String location) {
            Log.d(TAG, "didClickInterstitial: " + location);
        }

        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            Log.d(TAG, "shouldDisplayRewardedVideo: " + location);
            return true;
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            Log.d(TAG, "didDisplayRewardedVideo: " + location);
            if (listener != null) {
                listener.onAdShown();
            }
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            Log.d(TAG, "didCacheRewardedVideo: " + location);
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            Log.d(TAG, "didFailToLoadRewardedVideo: " + location + " | Error: " + error);
            retryRequest(location);
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            Log.d(TAG, "didDismissRewardedVideo: " + location);
        }

        @Override
        public void didCloseRewardedVideo(String location) {
            Log.d(TAG, "didCloseRewardedVideo: " + location);
            // Rewarded only if the video was watched to the end.
            if (listener != null) {
                listener.onAdClosed(mRewarded);
            }
            request(location);
        }

        @Override
        public void didClickRewardedVideo(String location) {
            Log.d(TAG, "shouldDisplayRewardedVideo: " + location);
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            Log.d(TAG, "shouldDisplayRewardedVideo: " + location);
            // The int reward argument is not used; only the completion itself sets the flag.
            mRewarded = true;
        }

        @Override
        public void willDisplayVideo(String location) {
            Log.d(TAG, "shouldDisplayRewardedVideo: " + location);
        }
    };

    /**
     * These forward the host activity's lifecycle to the SDK, so the activity should call each one
     * from its matching callback.
     */
    public void onStart(Activity activity) {
        Log.d(TAG, "onStart: " + activity);
        Chartboost.onStart(activity);
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume: " + activity);
        Chartboost.onResume(activity);
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause: " + activity);
        Chartboost.onPause(activity);
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop: " + activity);
        Chartboost.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy: " + activity);
        Chartboost.onDestroy(activity);
    }

}
