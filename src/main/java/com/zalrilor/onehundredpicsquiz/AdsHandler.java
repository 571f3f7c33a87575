/*
 * Wraps the IronSource LevelPlay mediation SDK behind a lazily created singleton that the app uses
 * to start ads, check readiness, show ads and forward activity lifecycle events. initialiseAds
 * must run first: it registers interstitial and rewarded listeners, sets the user ID, and starts
 * both the SDK and the ad-quality SDK, but only when App.rewardedSystem is 3. The listeners report
 * availability, display and closing by sending local broadcasts with action "ads-event" and extras
 * eventtype, adtype and adrev, so screens learn of ad state through a receiver rather than through
 * direct callbacks. For selector values other than 3, the ad methods do nothing or report not
 * ready.
 */
package com.zalrilor.onehundredpicsquiz;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public class AdsHandler {

    private static String TAG="AdsHandler";
    /**
     * Initialisation state shared across the process: 0 before any attempt, 1 once IronSource
     * setup has started, and 2 after the SDK reports completion. Any value above 0 makes
     * initialiseAds return early.
     */
    private static int adsInitialised;
    /**
     * Declared volatile so that the unsynchronised first null check in getInstance sees a fully
     * constructed object published by another thread.
     */
    private static volatile AdsHandler sInstance;
    /**
     * Revenue of the most recent rewarded ad reported available. It stays 0.0 until the first
     * onAdAvailable callback and is overwritten on every later one.
     */
    public static double rewardedAdRev=0.0;
    private int maxInterstitialAdRetryAttempt;
    private int maxRewardedAdRetryAttempt;

    private AdsHandler() {
        // Refuses a second construction, so getInstance stays the only way to obtain the object.
        if (sInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        else {
            Log.d (TAG, "Initialise");
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check inside the class lock stops two threads that both saw null from each creating
     * one.
     */
    public static AdsHandler getInstance() {
        if (sInstance == null) { //if there is no instance available... create new one
            synchronized (AdsHandler.class) {
                if (sInstance == null) sInstance = new AdsHandler();
            }
        }
        return sInstance;
    }

    public void initialiseAds(final Activity activity, boolean emulatorDevice) {

        Log.d (TAG, "initialiseAds | System: "+App.rewardedSystem+" | Status: "+adsInitialised);

        // Calls made while rewardedSystem is 1 or 2 leave the state at 0, so they pass this check
        // every time but do no work.
        if (adsInitialised > 0) {
            return;
        }

        // Values 1 and 2 have no setup here; only value 3 wires up IronSource.
        if (App.rewardedSystem == 1 || App.rewardedSystem == 2) {
        }
        else if (App.rewardedSystem == 3) {

            // Setting the state to 1 before the asynchronous SDK init means a second call made
            // while initialisation is still pending also returns early, so listeners and init are
            // not registered twice.
            adsInitialised=1;

            // Routes SDK log output into Logcat under this class's tag; the integer argument is
            // ignored.
            IronSource.setLogListener(new LogListener() {
                @Override
                public void onLog(IronSourceLogger.IronSourceTag ironSourceTag, String message, int i) {
                    Log.d(TAG, "onLog | " + ironSourceTag + " | " + message);
                }
            });

            // Interstitial callbacks: ready, opened and closed each post an "ads-event" broadcast
            // with adtype "interstitial" and the ad's revenue. Load failures, show success, show
            // failures and clicks are only logged.
            IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            @Override
            public void onAdReady(AdInfo adInfo) {
                Log.d(TAG, "onAdReady | Ad Rev: "+adInfo.getRevenue());
                Intent intent = new Intent("ads-event");
                intent.putExtra("eventtype", "AdAvailable");
                intent.putExtra("adtype", "interstitial");
                intent.putExtra("adrev", adInfo.getRevenue());
                LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
            }

                @Override
                public void onAdLoadFailed(IronSourceError ironSourceError) {
                    Log.d(TAG, "onAdLoadFailed");
                }

                @Override
                public void onAdOpened(AdInfo adInfo) {
                    Log.d(TAG, "onAdOpened");
                    Intent intent = new Intent("ads-event");
                    intent.putExtra("eventtype", "AdShown");
                    intent.putExtra("adtype", "interstitial");
                    intent.putExtra("adrev", adInfo.getRevenue());
                    LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                    // The view event goes to PlatformHelper only when App.isMENAInterface is
                    // false; the broadcast above is sent either way.
                    if (!App.isMENAInterface) {
                        PlatformHelper.getInstance().sendAdViewEventV2("Ironsource", "Interstitial", adInfo.getAdUnit(), adInfo.getAdNetwork(), adInfo.getRevenue(), adInfo.getPrecision());
                    }
                }

                @Override
                public void onAdShowSucceeded(AdInfo adInfo) {
                    Log.d(TAG, "onAdShowSucceeded");
                }

                @Override
                public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                    Log.d(TAG, "onAdShowFailed");
                }

                @Override
                public void onAdClicked(AdInfo adInfo) {
                    Log.d(TAG, "onAdClicked");
                }

                @Override
                public void onAdClosed(AdInfo adInfo) {
                    Log.d(TAG, "onAdClosed");
                    Intent intent = new Intent("ads-event");
                    intent.putExtra("eventtype", "AdClosed");
                    intent.putExtra("adtype", "interstitial");
                    intent.putExtra("adrev", adInfo.getRevenue());
                    LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                }

            });

            // Rewarded callbacks mirror the interstitial ones but use adtype "rewarded".
            // onAdRewarded sends nothing, so receivers see only the available, opened and closed
            // events.
            IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardedVideoListener() {
                @Override
                public void onAdAvailable(AdInfo adInfo) {
                    Log.d(TAG, "onAdAvailable | Ad Rev: "+adInfo.getRevenue());
                    rewardedAdRev=adInfo.getRevenue();
                    Intent intent = new Intent("ads-event");
                    intent.putExtra("eventtype", "AdAvailable");
                    intent.putExtra("adtype", "rewarded");
                    intent.putExtra("adrev", adInfo.getRevenue());
                    LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                }

                @Override
                public void onAdUnavailable() {
                    Log.d(TAG, "onAdUnavailable");
                }

                @Override
                public void onAdOpened(AdInfo adInfo) {
                    Log.d(TAG, "onAdOpened");
                    Intent intent = new Intent("ads-event");
                    intent.putExtra("eventtype", "AdShown");
                    intent.putExtra("adtype", "rewarded");
                    intent.putExtra("adrev", adInfo.getRevenue());
                    LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                    if (!App.isMENAInterface) {
                        PlatformHelper.getInstance().sendAdViewEventV2("Ironsource", "Rewarded", adInfo.getAdUnit(), adInfo.getAdNetwork(), adInfo.getRevenue(), adInfo.getPrecision());
                    }
                }

                @Override
                public void onAdClosed(AdInfo adInfo) {
                    Log.d(TAG, "onAdClosed");
                    Intent intent = new Intent("ads-event");
                    intent.putExtra("eventtype", "AdClosed");
                    intent.putExtra("adtype", "rewarded");
                    intent.putExtra("adrev", adInfo.getRevenue());
                    LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                }

                @Override
                public void onAdRewarded(Placement placement, AdInfo adInfo) {
                    Log.d(TAG, "onAdRewarded");
                }

                @Override
                public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                    Log.d(TAG, "onAdShowFailed");
                }

                @Override
                public void onAdClicked(Placement placement, AdInfo adInfo) {
                    Log.d(TAG, "onAdClicked");
                }

            });

            // The backend user ID is handed to IronSource before init, so the SDK starts with it
            // already set.
            String IronsrcUserId = BackendHandler.getInstance().getUserID();
            Log.d(TAG, "initialiseAds | Ironsource | User ID: " + IronsrcUserId);
            IronSource.setUserId(IronsrcUserId);
            // This metadata lets the integration test suite opened by showTest launch.
            IronSource.setMetaData("is_test_suite", "enable");

            // Initialisation completes asynchronously. The first interstitial is requested only
            // inside onInitializationComplete, which also moves the state to 2; no rewarded load
            // call is made here.
            IronSource.init(App.getContext(), "YOUR_IRONSOURCE_APP_KEY", new InitializationListener() {
                @Override
                public void onInitializationComplete() {
                    Log.d(TAG, "initialiseAds | onInitializationComplete");

                    adsInitialised=2;

                    //Load Interstitial ad
                    IronSource.loadInterstitial();
                }
            });

            // The ad-quality SDK is started separately with the same app key. Its success or
            // failure is only logged and does not change adsInitialised.
            ISAdQualityConfig.Builder builder = new ISAdQualityConfig.Builder();
            builder.setAdQualityInitListener(new ISAdQualityInitListener() {
                @Override
                public void adQualitySdkInitSuccess() {
                    Log.d("AdQualityInitListener", "adQualitySdkInitSuccess");
                }

                @Override
                public void adQualitySdkInitFailed(ISAdQualityInitError isAdQualityInitError, String s) {
                    Log.d("AdQualityInitListener", "adQualitySdkInitFailed " + isAdQualityInitError + " message: " + s);
                }
            });
            ISAdQualityConfig config = builder.build();

            IronSourceAdQuality.getInstance().initialize(App.getContext(), "YOUR_IRONSOURCE_APP_KEY", config);
        }


    }

    /**
     * Interstitial readiness and showing select on App.staticSystem, while initialisation selects
     * on App.rewardedSystem. Only value 3 consults IronSource; every other value yields false.
     */
    public boolean isInterstitalAdReady() {

        if (App.staticSystem == 1 || App.staticSystem == 2) {
            return false;
        } else if (App.staticSystem == 3) {
            return IronSource.isInterstitialReady();
        }

        return false;
    }

    /**
     * Shows an interstitial only when staticSystem is 3. The activity argument is not used, and no
     * readiness check is made here.
     */
    public void playInterstitalAd(Activity activity) {

        if (App.staticSystem == 1 || App.staticSystem == 2) {

        } else if (App.staticSystem == 3) {
            IronSource.showInterstitial();
        }

    }

    /**
     * Returns an int flag rather than a boolean: 1 only when rewardedSystem is 3 and IronSource
     * reports a rewarded video available, and 0 in every other case.
     */
    public int isRewardedAdReady() {

        if (App.rewardedSystem == 1) {
            return 0;
        } else if (App.rewardedSystem == 2) {
            Log.d(TAG, "isRewardedAdReady | MAX | Rewarded Ready: 0");
            return 0;
        } else if (App.rewardedSystem == 3) {

        if (IronSource.isRewardedVideoAvailable()) {
            return 1;
        } else {
            return 0;
        }
        }
        return 0;
    }

    /**
     * The activity argument is unused. Only system 3 triggers a show, and the outcome arrives
     * later through the rewarded listener's broadcasts.
     */
    public void playRewardedAd(Activity activity) {

        if (App.rewardedSystem == 1) {
        } else if (App.rewardedSystem == 2) {
        } else if (App.rewardedSystem == 3) {
            IronSource.showRewardedVideo();
        }

    }

    /**
     * Opens the IronSource integration test suite for system 3; for other values it only logs.
     */
    public void showTest(Activity activity) {

        Log.d(TAG, "showTest");
        if (App.rewardedSystem == 1) {
        } else if (App.rewardedSystem == 2) {
        } else if (App.rewardedSystem == 3) {
            IronSource.launchTestSuite(activity);
        }

    }

    /**
     * Forwards the activity lifecycle to IronSource only for system 3; system 2 has no branch here
     * and does nothing.
     */
    public void onResume(Activity activity) {

        if (App.rewardedSystem == 1) {
        } else if (App.rewardedSystem == 3) {
            IronSource.onResume(activity);
        }

    }

    /**
     * Counterpart of onResume, using the same system selection.
     */
    public void onPause(Activity activity) {

        if (App.rewardedSystem == 1) {
        } else if (App.rewardedSystem == 3) {
            IronSource.onPause(activity);
        }

    }

    /**
     * Instance accessor for the static field, so every caller reads the same process-wide value
     * through the singleton.
     */
    public double getRewardedAdRev() {
        return rewardedAdRev;
    }

}
