/*
 * Turns a comma-separated placement list into preloading AerServ interstitials and tracks a ready
 * flag per placement in mPropertyHashMap. The per-placement listener's events drive everything.
 * PRELOAD_READY sets the flag and reports onAdLoaded, AD_FAILED schedules a delayed retry,
 * AD_DISMISSED clears the flag and builds a fresh interstitial, and AD_IMPRESSION reports
 * onAdShown. initialise must run first, since it sets mActivity and fills the maps that show,
 * isReady and retryRequest read.
 */
package com.calsaza.popads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServInterstitial;
import com.aerserv.sdk.AerServSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One preloaded AerServInterstitial per placement, each with its own event listener, so every
 * event is put down to the placement it came from.
 */
public class PopAdsAerserv {

    private static String TAG = "PopAdsAerserv";

    private Activity mActivity;
    private PopAds.PopAdsListener listener;

    List<String> mPropertyList = new ArrayList<String>();
    HashMap<String, Boolean> mPropertyHashMap = new HashMap<String, Boolean>();
    /**
     * Next retry delay in seconds per placement, starting at 10; retryRequest reads and advances
     * it.
     */
    HashMap<String, Integer> mPropertyRetryHashMap = new HashMap<String, Integer>();

    HashMap<String, AerServInterstitial> mPropertyAdHashMap = new HashMap<String, AerServInterstitial>();

    AerServEventListener aerListener(final String config) {
        return new AerServEventListener() {
            public void onAerServEvent(AerServEvent event, List args) {

                Log.d(TAG, "PLC: " + config + " | " + event.toString());

                switch (event) {
                    case AD_LOADED:
                        Log.d(TAG, "onAerServEvent_AD_LOADED");
                        break;
                    case AD_FAILED:
                        Log.d(TAG, "onAerServEvent_AD_FAILED");
                        if (listener != null) {
                            listener.onAdFailed();
                        }
                        // The retry is posted to the UI thread because retryRequest creates a
                        // Handler on the calling thread, which needs a Looper; onAdFailed has
                        // already been reported by this point.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                retryRequest(config);
                            }
                        });
                        break;
                    case AD_DISMISSED:
                        Log.d(TAG, "onAerServEvent_AD_COMPLETED");
                        if (listener != null) {
                            listener.onAdClosed(true);
                        }
                        // Builds a new preloading interstitial to replace the one just dismissed, which
                        // is not ready until its PRELOAD_READY.
                        mPropertyHashMap.put(config, false);
                        request(config);
                        break;
                    case AD_IMPRESSION:
                        Log.d(TAG, "onAerServEvent_AD_IMPRESSION");
                        if (listener != null) {
                            listener.onAdShown();
                        }
                        break;
                    case PRELOAD_READY:
                        Log.d(TAG, "onAerServEvent_PRELOAD_READY");
                        mPropertyHashMap.put(config, true);
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public void setDelegate(
            PopAds.PopAdsListener listener) {
        this.listener = listener;
    }

    public void initialise(
            Context context,
            Activity activity,
            String appId, String config) {

        mActivity = activity;

        // The SDK is initialised before any placement's interstitial is built in the loop below.
        AerServSdk.init(mActivity, appId);

        String[] configParts = config.split(",");
        if (configParts.length >= 1) {

            for (int i = 0; i < configParts.length; i++) {

                // A placement already in mPropertyHashMap, from this config or an earlier
                // initialise, is skipped, so it keeps its existing interstitial and retry delay.
                if (!mPropertyHashMap.containsKey(configParts[i])) {
                    Log.d(TAG, "Add PLC: " + configParts[i]);
                    mPropertyList.add(configParts[i]);
                    mPropertyHashMap.put(configParts[i], false);
                    mPropertyRetryHashMap.put(configParts[i], 10);
                    AerServConfig aerConfig = new AerServConfig(mActivity,
                            configParts[i])
                            .setEventListener(aerListener(configParts[i]))
                            .setPreload(true);
                    mPropertyAdHashMap.put(configParts[i], new AerServInterstitial(aerConfig));
                }
            }

        }
    }

    public void show(String config) {

        Log.d(TAG, "Show PLC: " + config);

        // Unboxing the flag throws for a placement never passed to initialise; when the flag is
        // false, nothing is shown and no event is reported.
        if (mPropertyHashMap.get(config)) {
            mPropertyAdHashMap.get(config).show();
        }

    }

    /**
     * Replaces the map entry with a new interstitial and listener; the flag stays false until that
     * instance reports PRELOAD_READY.
     */
    private void request(String config) {
        AerServConfig aerConfig = new AerServConfig(mActivity,
                config)
                .setEventListener(aerListener(config))
                .setPreload(true);
        mPropertyAdHashMap.put(config, new AerServInterstitial(aerConfig));
    }

    public void retryRequest(final String config) {

        // Unboxing the stored delay throws for an unknown placement. The Handler posts to this
        // thread's Looper, which is why AD_FAILED calls this on the UI thread.
        int retry = mPropertyRetryHashMap.get(config);

        Log.d(TAG, "retryRequest | Placement: " + config + " | Timeout: " + retry);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                request(config);
            }
        }, retry * 1000);

        // The delay doubles per retry and stops at 300 seconds: 10, 20, 40, 80, 160, 300, 300.
        retry = retry * 2;
        if (retry > 300) {
            retry = 300;
        }
        mPropertyRetryHashMap.put(config, retry);
    }

    /**
     * Unboxing throws for an unknown placement. The flag is set true on PRELOAD_READY and back to
     * false when the shown ad is dismissed.
     */
    public boolean isReady(String config) {
        return mPropertyHashMap.get(config);
    }
}
