/*
 * Preloads one AdColony interstitial per zone named in a comma-separated config and keeps each
 * filled ad in mZoneAdHashMap, keyed by its zone ID. initialise registers the zones with the SDK
 * and requests each one. The listener that request attaches stores the ad on fill, schedules a
 * delayed retry on no-fill, and drops and re-requests the ad when it closes or expires. isReady
 * and show both read that map, so show needs isReady to have returned true first. Per-zone retry
 * delays start at 10 seconds, double on each retry and are capped at 300.
 */
package com.calsaza.popads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PopAdsAdColony {

    private static String TAG = "PopAdsAdColony";

    private PopAds.PopAdsListener listener;

    AdColonyInterstitial mAd;

    List<String> mZoneList = new ArrayList<String>();
    /**
     * Keys record the zones already added, so a zone named twice in config, or again in a later
     * initialise, is neither listed nor requested again.
     */
    HashMap<String, Boolean> mZoneHashMap = new HashMap<String, Boolean>();
    /**
     * Seconds to wait before the next retry of each zone; retryRequest reads and grows this value.
     */
    HashMap<String, Integer> mZoneRetryHashMap = new HashMap<String, Integer>();

    HashMap<String, AdColonyInterstitial> mZoneAdHashMap = new HashMap<String, AdColonyInterstitial>();

    //Listen for the user's reward for watching a video
    AdColonyRewardListener rewardListener = new AdColonyRewardListener() {
        @Override
        public void onReward(AdColonyReward reward) {
            Log.d(TAG, "onReward");
        }
    };

    public void setDelegate(
            PopAds.PopAdsListener listener) {
        this.listener = listener;
    }

    public void initialise(
            Context context,
            Activity activity,
            String appId, String config) {

        // This fresh list holds only the zones new to mZoneHashMap, so only they are requested
        // below.
        mZoneList = new ArrayList<String>();

        String[] configParts = config.split(",");
        if (configParts.length >= 1) {

            for (int i = 0; i < configParts.length; i++) {

                if (!mZoneHashMap.containsKey(configParts[i])) {
                    Log.d(TAG, "Add Zone: " + configParts[i]);
                    mZoneList.add(configParts[i]);
                    mZoneHashMap.put(configParts[i], false);
                    mZoneRetryHashMap.put(configParts[i], 10);
                }
            }

            // Every zone goes to configure, so each one is known to the SDK before any request
            // below.
            AdColony.configure(activity, appId, configParts);
            AdColony.setRewardListener(rewardListener);

            for (int i = 0; i < mZoneList.size(); i++) {
                Log.d(TAG, "Request Zone: " + mZoneList.get(i));
                request(mZoneList.get(i));
            }
        }

    }

    private void request(final String config) {

        AdColonyInterstitialListener adColonylistener = new AdColonyInterstitialListener() {

            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                Log.d(TAG, "onRequestFilled");
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // onAdLoaded fires before this put, so an isReady call made from inside onAdLoaded
                // still finds no ad for this zone.
                mZoneAdHashMap.put(ad.getZoneID(), ad);
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                Log.d(TAG, "onRequestNotFilled: " + zone.getZoneID());
                retryRequest(zone.getZoneID());
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                Log.d(TAG, "onOpened");

            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                Log.d(TAG, "onClosed");
                if (listener != null) {
                    listener.onAdClosed(true);
                }
                // The shown ad is spent; asks for a fresh ad for the same zone so the next show has one.
                mZoneAdHashMap.remove(ad.getZoneID());
                request(ad.getZoneID());
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                Log.d(TAG, "onExpiring");
                // An expired ad can no longer be shown, so isReady turns false until the new
                // request fills.
                mZoneAdHashMap.remove(ad.getZoneID());
                request(ad.getZoneID());
            }
        };

        Log.d(TAG, "Request Zone: " + config);
        AdColony.requestInterstitial(config, adColonylistener);
    }

    public void retryRequest(final String config) {

        try {

            // This default applies only when the zone has no stored delay, which happens when
            // initialise never added it.
            int timeout = 30;
            if (mZoneRetryHashMap.get(config) != null) {
                timeout = mZoneRetryHashMap.get(config);
            }

            Log.d(TAG, "retryRequest | Zone: " + config + " | Timeout: " + timeout);
            // The Handler binds to the calling thread's Looper, so this must run on a thread that
            // has one; the catch below drops any exception, and then no retry is scheduled.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    request(config);
                }
            }, timeout * 1000);

            // The next delay doubles and is capped at 300 seconds, so from 10 the series is 10,
            // 20, 40, 80, 160, 300, 300.
            timeout = timeout * 2;
            if (timeout > 300) {
                timeout = 300;
            }
            mZoneRetryHashMap.put(config, timeout);
        } catch (Exception e) {
            // Do nothing
        }
    }

    public void show(String config) {
        // This throws if the zone has no stored ad, so callers check isReady first; once shown,
        // the ad stays stored until onClosed removes it.
        mZoneAdHashMap.get(config).show();
    }

    /**
     * True while the zone holds a filled ad that has not been shown and closed, or expired.
     */
    public boolean isReady(String config) {
        boolean returnValue = false;
        if (mZoneAdHashMap.get(config) != null) {
            returnValue = true;
        }
        return returnValue;
    }

}
