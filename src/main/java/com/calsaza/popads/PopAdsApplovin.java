/*
 * Wraps AppLovin for the two placements named in the class comment and forwards display and close
 * events to one PopAdsListener. initialise must come first: it starts the SDK, builds the shared
 * interstitial dialog with its listeners, and, for a "Rewarded" entry, creates and preloads the
 * incentivized ad. Rewarded load failures go through retryRequest, which reloads after a growing
 * delay kept in rewardRetryTimeout. Each close of a shown rewarded ad starts a new preload. On
 * close, Rewarded reports a reward flag of true and Video reports false.
 */
package com.calsaza.popads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

/**
 * Handles two placements. "Rewarded" is a preloaded incentivized interstitial. "Video" is shown
 * through the interstitial dialog that initialise makes. Any other name is ignored by request,
 * show and isReady.
 */
public class PopAdsApplovin {

    private static String TAG = "PopAdsApplovin";

    private Activity mActivity;
    private PopAds.PopAdsListener listener;

    AppLovinIncentivizedInterstitial applovinRewardedAd;
    AppLovinInterstitialAdDialog adDialog;
    AppLovinSdk sdk;

    /**
     * Seconds before the next Rewarded reload; this one counter serves the placement and doubles
     * on each retry up to 300.
     */
    int rewardRetryTimeout = 10;
    /**
     * Only the keys are read, to skip a placement named twice; the Rewarded retry delay comes from
     * rewardRetryTimeout, not from these values.
     */
    HashMap<String, Integer> mZoneRetryHashMap = new HashMap<String, Integer>();

    public void setDelegate(
            PopAds.PopAdsListener listener) {
        this.listener = listener;
    }

    public void initialise(
            Context context,
            Activity activity,
            String appId, String config) {

        mActivity = activity;

        // The SDK is initialised before getInstance, and that instance is needed to create the
        // dialog below.
        AppLovinSdk.initializeSdk(context);

        sdk = AppLovinSdk.getInstance(context);

        // These listeners cover the interstitial dialog that shows "Video". Load failures are only
        // logged and trigger no retry.
        adDialog = AppLovinInterstitialAd.create(sdk, mActivity);

        adDialog.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                Log.d(TAG, "adReceived | Video");
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                // Both branches only log the code; the Video placement never calls retryRequest.
                if (errorCode == 204) {
                    Log.d(TAG, "failedToReceiveAd | Video | No-fill: No ads are currently available for this device/country");
                } else {
                    Log.d(TAG, "failedToReceiveAd | Video | Interstitial failed to load with error code " + errorCode);
                }
            }
        });

        adDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                Log.d(TAG, "adDisplayed | Video");
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                Log.d(TAG, "adHidden | Video");
                if (listener != null) {
                    // Video closes pass false, while Rewarded closes pass true.
                    listener.onAdClosed(false);
                }
            }
        });

        String[] configParts = config.split(",");
        if (configParts.length >= 1) {

            for (int i = 0; i < configParts.length; i++) {

                if (!mZoneRetryHashMap.containsKey(configParts[i])) {
                    Log.d(TAG, "Add Zone: " + configParts[i]);

                    // Only "Rewarded" is set up here. "Video" needs nothing more than the dialog
                    // made above.
                    switch (configParts[i]) {
                        case "Rewarded":
                            mZoneRetryHashMap.put(configParts[i], 10);
                            // Built with the activity passed here; show and isReady for Rewarded
                            // use this field and throw if config never named Rewarded.
                            applovinRewardedAd = AppLovinIncentivizedInterstitial.create(activity);
                            request("Rewarded");
                            break;
                    }
                }
            }

        }
    }

    private void request(final String config) {
        Log.d(TAG, "request | Placement: " + config);
        switch (config) {
            case "Rewarded":
                // The listener captures config, so a failed load retries the same placement; a
                // successful load only reports onAdLoaded.
                applovinRewardedAd.preload(new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd appLovinAd) {
                        Log.d(TAG, "adReceived | Rewarded");
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {

                        Log.d(TAG, "failedToReceiveAd | Rewarded | Error Code: " + errorCode);
                        retryRequest(config);
                    }
                });
                break;
        }
    }

    public void retryRequest(final String config) {

        switch (config) {
            case "Rewarded":
                Log.d(TAG, "retryRequest | Placement: " + config + " | Timeout: " + rewardRetryTimeout);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        request(config);
                    }
                }, rewardRetryTimeout * 1000);

                // The counter doubles after the reload is scheduled, so delays run 10, 20, 40, 80,
                // 160, 300, 300 seconds.
                rewardRetryTimeout = rewardRetryTimeout * 2;
                if (rewardRetryTimeout > 300) {
                    rewardRetryTimeout = 300;
                }
                break;
        }

    }

    public void show(String config) {

        switch (config) {
            case "Rewarded":
                // When no ad is ready, nothing is shown and no callback fires, so callers check
                // isReady first.
                if (applovinRewardedAd.isAdReadyToDisplay()) {
                    // Only a display listener is passed; its adHidden reports the close and starts
                    // the next preload.
                    applovinRewardedAd.show(mActivity, null, null, new AppLovinAdDisplayListener() {
                        @Override
                        public void adDisplayed(AppLovinAd appLovinAd) {
                            Log.d(TAG, "adDisplayed | Rewarded");
                            if (listener != null) {
                                listener.onAdShown();
                            }
                        }

                        @Override
                        public void adHidden(AppLovinAd appLovinAd) {
                            Log.d(TAG, "adHidden | Rewarded");
                            if (listener != null) {
                                listener.onAdClosed(true);
                            }
                            request(config);
                        }

                    });
                }
                break;
            case "Video":
                // Uses the static readiness check for the activity, then shows through the dialog
                // whose listeners initialise set.
                if (AppLovinInterstitialAd.isAdReadyToDisplay(mActivity)) {
                    adDialog.show();
                }
                break;
        }
    }

    public boolean isReady(String config) {
        boolean returnValue = false;
        switch (config) {
            case "Rewarded":
                // isReady and show use the same check for each placement; any other name returns
                // false.
                returnValue = applovinRewardedAd.isAdReadyToDisplay();
                break;
            case "Video":
                returnValue = AppLovinInterstitialAd.isAdReadyToDisplay(mActivity);
                break;
        }
        return returnValue;
    }
}
