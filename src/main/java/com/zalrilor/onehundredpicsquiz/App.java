/*
 * Starts the app and holds process-wide state in static fields. onCreate keeps the Application
 * instance and its context, loads the two Open Sans typefaces from assets, works out adsDay, and
 * then starts BackendHandler and PlatformHelper and calls initOnesignal and intialiseGPGS.
 * processEvents reads rewardedEventValuesArray from this state, so until that array is set the
 * counter still rises but no event is sent. The other methods are helpers: a connectivity check,
 * per-category log files in the cache dir, a persisted rewarded-video counter and the notification
 * permission request through OneSignal.
 */
package com.zalrilor.onehundredpicsquiz;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import com.onesignal.OneSignal;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The application: holds the static state the other classes read and sets the core going.
 */
public class App extends Application {

    private static final String TAG = "App";

    /**
     * Set in onCreate, so getInstance and getContext return null to any code that runs before
     * Application.onCreate.
     */
    private static App instance;
    private static Context context;

    public static Typeface boldTF;
    public static Typeface regularTF;

    public static String PackageName;

    // Remote config values (BackendHandler.readFirebaseConfig)
    public static boolean configReceived;
    public static int reviewRewardCoins, videoRewardCoins, videoRewardAvailableCount, videoRewardAvailablePeriodSeconds;
    public static int videoRewardHintsAvailableCount, videoRewardHintsAvailablePeriodSeconds, videoRewardHintsAvailableCountPayer;
    public static int videoRewardHintsAvailableAfterHoursCount, videoHintShowAdText;
    public static boolean videoRewardHintsFallbackToNonRewarded;
    public static int addHintCoins, deleteHintCoins, inviteRewardCoins, packCompleteCoinsEnable;
    public static int hintPromptIncorrectCount, hintPromptInterval, wsBonusTimerInterval;
    public static int shareTWHintCoins, shareFBHintCoins, shareHintMinutes, noAdsPopupInterval;
    public static boolean noAdsDisabled;
    public static int adsStartSeconds, adsShowAfterPicsCount, adMaxVideoPerDay, adMaxVideoPerSession;
    public static boolean logAdEventsFlurry, logAdEventsGA, logAdEventsFB;
    public static int tvGameTimerInterval, tvBoardKnockDownCount, tvAdMinimumIntervalSeconds;
    public static boolean tvAdEnable;
    public static int popadsVariation, amazonTAM, amazonTAMBannerRefresh, consentOnVideoHint, fullConsent;
    public static boolean showPrivacyOption, gowAdsControl;
    public static int celebPrizeDrawRunning, packAutoUpdateEnabled, consentPopupPosition;
    public static String hintNotificationTime;
    public static String[] ltvEventValuesArray, rewardedEventValuesArray, daysEventValuesArray;
    public static int bannerSystem, staticSystem, rewardedSystem;
    public static List<iapConfigObject> iapConfigList;
    public static int dailyRewardEnabled;
    public static List<dailyRewardConfigObject> dailyRewardConfigList, dailyRewardConfigProbOrderList;

    // Ads
    public static AdConfig adConfig = new AdConfig();
    /**
     * Whole days since install, computed once in onCreate and not refreshed while the process
     * stays alive.
     */
    public static int adsDay;
    public static JSONObject adRevs;
    public static String adId;
    public static boolean isMENAInterface;

    // Store
    public static boolean isRTL;
    public static int pushRequestPosition;
    public static HashMap<String, Object> initialCurrencyConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the singletons at the end of onCreate are started, so getInstance and
        // getContext already hold values by then.
        instance = this;
        context = getApplicationContext();
        PackageName = getPackageName();
        boldTF = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Bold.ttf");
        regularTF = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
        // Needs the package manager and default preferences, so it runs after super.onCreate.
        adsDay = getDaysSinceInstall();

        // Set the core going
        BackendHandler.getInstance();
        PlatformHelper platformHelper = PlatformHelper.getInstance();
        platformHelper.initOnesignal();
        platformHelper.intialiseGPGS();
    }

    /** Whole days since the app was installed; the first start's time stands for it when the package gives none. */
    private int getDaysSinceInstall() {
        // Stays 0 when the package lookup throws, which sends the method to the stored-time path
        // below.
        long installTime = 0;
        try {
            installTime = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "getDaysSinceInstall | Error: " + e.getMessage());
        }
        if (installTime <= 0) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // Written only when absent, so the first start's time is kept and later starts measure
            // from it instead of restarting at 0 days.
            if (!preferences.contains("installtime")) {
                preferences.edit().putLong("installtime", System.currentTimeMillis()).apply();
            }
            // apply updates the in-memory preferences at once, so this read sees the time just
            // stored and the default 0 is not used.
            installTime = preferences.getLong("installtime", 0);
        }
        // toDays truncates: an install 36 hours ago gives 129,600,000 ms, which is 1 day; a device
        // clock set before the install time gives 0 or a negative count.
        return (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installTime);
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    /** Part of a hidden value that is not in this project: no key is returned. */
    public static String getP1() {
        return "";
    }

    /** Part of a hidden value that is not in this project: no key is returned. */
    public static String getPicData() {
        return "";
    }

    public boolean isOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, which counts as offline.
        return network != null && network.isConnected();
    }

    /**
     * Appends a timestamped line to the category's file in the cache dir's logs folder, the
     * folder that BackendHandler.uploadDebugLogs sends.
     */
    public void logAppEvent(String category, String message) {
        File logDir = new File(getCacheDir(), "logs");
        // mkdirs returns false when the folder already exists, so its result does not mark a
        // failure here.
        logDir.mkdirs();
        // Locale.US keeps the digits in the same form whatever the device locale.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // The true flag opens in append mode, so each call adds a line; the category string is
        // used unchanged as the file name.
        try (FileWriter writer = new FileWriter(new File(logDir, category + ".log"), true)) {
            writer.write(time + " | " + message + "\n");
        } catch (IOException e) {
            Log.d(TAG, "logAppEvent | Error: " + e.getMessage());
        }
    }

    /**
     * Counts a watched rewarded video and sends the "Rewarded_<count>" event when the count is one
     * of the remote config's Rewarded_Count_Events.
     */
    public void processEvents() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The count is kept in preferences across sessions: a stored 4 becomes 5 here and is saved
        // before the check.
        int count = preferences.getInt("rewardedtotal", 0) + 1;
        preferences.edit().putInt("rewardedtotal", count).apply();
        // Matched as text, so an array holding "5" sends Rewarded_5 when the count reaches 5,
        // while a value such as "05" never matches.
        if (rewardedEventValuesArray != null && Arrays.asList(rewardedEventValuesArray).contains(String.valueOf(count))) {
            PlatformHelper.getInstance().sendEvents("Rewarded_" + count);
        }
    }

    /**
     * Asks for the notification permission when the app does not hold it yet; returns whether it
     * was asked.
     */
    public boolean showPushRequestPopup(Activity activity, boolean fallbackToSettings) {
        // Already granted: no request is made and false is returned.
        if (activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // The grant result is only logged; the true returned below means the request was made, not
        // that it was granted.
        OneSignal.getNotifications().requestPermission(fallbackToSettings,
                granted -> Log.d(TAG, "showPushRequestPopup | Permission: " + granted));
        return true;
    }
}
