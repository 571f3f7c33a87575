/*
 * Robolectric tests of AdsHandler, with App's ad system numbers set per test. A receiver records
 * each 'ads-event' broadcast as 'eventtype adtype adrev', and the 'ironsource.revenue' property
 * fixes revenue at 0.05. setUp resets the private static adsInitialised by reflection so each test
 * starts uninitialised, and tearDown restores App's fields from values saved when the test object
 * was built.
 */
package com.zalrilor.onehundredpicsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsHandlerTest {

    /**
     * AdsHandler is a singleton shared by all tests, which is why its static state is reset around
     * each one.
     */
    private final AdsHandler ads = AdsHandler.getInstance();
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private Field state;
    /**
     * These are captured by field initialisers before setUp runs, so they hold App's values from
     * before the test changed them.
     */
    private final int[] systems = {App.rewardedSystem, App.staticSystem};
    private final boolean mena = App.isMENAInterface;

    @Before
    public void setUp() throws Exception {
        state = AdsHandler.class.getDeclaredField("adsInitialised");
        state.setAccessible(true);
        // A null target is used because the field is static; setting it to 0 lets initialiseAds
        // run its setup again.
        state.set(null, 0);
        System.setProperty("ironsource.revenue", "0.05");
        App.rewardedSystem = 3;
        App.staticSystem = 3;
        App.isMENAInterface = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getDoubleExtra returns -1 when an event carries no revenue extra.
                events.add(intent.getStringExtra("eventtype") + " " + intent.getStringExtra("adtype") + " " + intent.getDoubleExtra("adrev", -1));
            }
        }, new IntentFilter("ads-event"));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("ironsource.revenue");
        state.set(null, 0);
        App.rewardedSystem = systems[0];
        App.staticSystem = systems[1];
        App.isMENAInterface = mena;
    }

    private List<String> events() {
        // Local broadcasts are delivered through the main looper, so it is idled before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Test
    public void initialisingIronSourceMakesAdsReadyOnce() {
        ads.initialiseAds(activity, false);
        assertEquals("[AdAvailable interstitial 0.05, AdAvailable rewarded 0.05]", events().toString());
        assertEquals(1, ads.isRewardedAdReady());
        assertTrue(ads.isInterstitalAdReady());
        assertEquals(0.05, ads.getRewardedAdRev(), 1e-9);

        // A second initialisation sends no new events, so the count stays at two.
        ads.initialiseAds(activity, false);
        assertEquals(2, events().size());
    }

    @Test
    public void playingAdsBroadcastsAndLogsImpressions() {
        ads.initialiseAds(activity, false);
        // Impressions are logged once PlatformHelper has started Firebase Analytics
        PlatformHelper.getInstance().sendEvents("Start");
        // Idling and then clearing drops everything sent before the ad is played, so only the ad's
        // own broadcasts are checked.
        events().clear();

        ads.playRewardedAd(activity);
        // After a rewarded ad closes, it is reported available again.
        assertEquals("[AdShown rewarded 0.05, AdClosed rewarded 0.05, AdAvailable rewarded 0.05]", events().toString());
        List<Bundle> impressions = FirebaseAnalytics.getInstance(null).getLoggedEvents("ad_impression");
        assertEquals("Rewarded", impressions.get(impressions.size() - 1).getString("ad_format"));

        events.clear();
        // With the MENA interface on, the ad_impression count is expected to stay as it was after
        // the rewarded ad.
        App.isMENAInterface = true;
        ads.playInterstitalAd(activity);
        assertEquals("[AdShown interstitial 0.05, AdClosed interstitial 0.05]", events().toString());
        assertEquals(impressions.size(), FirebaseAnalytics.getInstance(null).getLoggedEvents("ad_impression").size());
        // Unlike the rewarded ad, the interstitial is not ready again after it closes.
        assertFalse(ads.isInterstitalAdReady());
    }

    @Test
    public void otherAdSystemsHaveNoAds() {
        // Any system other than 3 is expected to send no events and to report nothing ready.
        App.rewardedSystem = 2;
        App.staticSystem = 1;
        ads.initialiseAds(activity, false);
        ads.playRewardedAd(activity);
        ads.playInterstitalAd(activity);
        assertTrue(events().isEmpty());
        assertEquals(0, ads.isRewardedAdReady());
        assertFalse(ads.isInterstitalAdReady());

        // Interstitials follow staticSystem, though only rewardedSystem 3 starts the SDK
        App.rewardedSystem = 3;
        ads.initialiseAds(activity, false);
        assertEquals(1, ads.isRewardedAdReady());
        // staticSystem is still 1, so no interstitial is ready even though rewarded ads now are.
        assertFalse(ads.isInterstitalAdReady());
    }
}
