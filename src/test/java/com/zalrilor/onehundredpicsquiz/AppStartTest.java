/*
 * One Robolectric test that launches MPGameActivity and follows start-up through to a plug-in
 * call. It checks anonymous sign-in and the user record, the remote config defaults copied into
 * App, and the config broadcast followed by ad events. It then checks a plug-in call answered
 * through the Capacitor bridge. A single receiver records both broadcast actions.
 */
package com.zalrilor.onehundredpicsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAppStartsTheCoreAndTheLauncherHostsThePluginAndTheAds() {
        final List<String> broadcasts = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Config broadcasts carry no eventtype, so they are recorded by action alone; ad
                // events add their eventtype and adtype.
                broadcasts.add(intent.getAction() + (intent.hasExtra("eventtype")
                        ? " " + intent.getStringExtra("eventtype") + " " + intent.getStringExtra("adtype") : ""));
            }
        };
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        broadcastManager.registerReceiver(receiver, new IntentFilter("firebase-config-received"));
        broadcastManager.registerReceiver(receiver, new IntentFilter("ads-event"));

        MPGameActivity activity = Robolectric.buildActivity(MPGameActivity.class).setup().get();
        // Runs the main looper's queued work so that broadcasts and posted callbacks have happened
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Anonymous sign-in, and the user's record and name
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // The backend's user id must equal the signed-in Firebase uid.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), BackendHandler.getInstance().getUserID());
        assertTrue(BackendHandler.getInstance().getUsername().length() > 0);

        // Remote config defaults read into App's fields
        assertTrue(App.configReceived);
        assertEquals(20, App.videoRewardCoins);
        assertEquals(3, App.rewardedSystem);
        assertEquals(60, App.adConfig.getMinAdIntervalSeconds());
        assertEquals("150coins", App.iapConfigList.get(0).getId());
        assertEquals(8, App.dailyRewardConfigList.size());
        assertEquals("1", App.rewardedEventValuesArray[0]);

        // The config broadcast, then the ads initialised by the launcher
        assertEquals("firebase-config-received", broadcasts.get(0));
        // Only the presence of this ad event is checked, not its position among the broadcasts.
        assertTrue(broadcasts.contains("ads-event AdAvailable rewarded"));
        assertEquals(1, AdsHandler.getInstance().isRewardedAdReady());

        // The plug-in answers through the bridge
        final List<String> results = new ArrayList<>();
        Bridge bridge = activity.getBridge();
        // The listener records each resolve as 'method result' and each reject as 'method rejected
        // message'.
        bridge.setWebListener(new Bridge.WebListener() {
            @Override
            public void onResolve(PluginCall call, JSObject result) {
                results.add(call.getMethodName() + " " + result);
            }

            @Override
            public void onReject(PluginCall call, String message) {
                results.add(call.getMethodName() + " rejected " + message);
            }

            @Override
            public void onEvent(String pluginName, String eventName, JSObject data) {
            }
        });
        bridge.call("MPPlugin", "checkRewardedVideo", new JSObject());
        // The resolved object is compared as its JSON string, so key names and formatting must
        // match exactly.
        assertEquals("checkRewardedVideo {\"value\":false}", results.get(0));
    }
}
