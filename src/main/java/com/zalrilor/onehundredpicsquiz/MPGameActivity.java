/*
 * Starts the Capacitor bridge with MPPluginPlugin registered, then starts the ads. If
 * App.configReceived is already true, the ads start at once; otherwise they start when the local
 * 'firebase-config-received' broadcast arrives. Resume and pause are passed on to AdsHandler.
 */
package com.zalrilor.onehundredpicsquiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.getcapacitor.BridgeActivity;

/**
 * The launcher: the Capacitor bridge activity that hosts the web game and its MPPluginPlugin,
 * and starts the ads once the remote config (which picks the ad system) has been read.
 */
public class MPGameActivity extends BridgeActivity {

    private final BroadcastReceiver configReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AdsHandler.getInstance().initialiseAds(MPGameActivity.this, false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // registerPlugin must come before super.onCreate, because super.onCreate builds the bridge
        // from the plug-ins registered so far.
        registerPlugin(MPPluginPlugin.class);
        super.onCreate(savedInstanceState);

        if (App.configReceived) {
            AdsHandler.getInstance().initialiseAds(this, false);
        } else {
            // The receiver is registered only when the flag is false, so the activity does not
            // wait for a broadcast that was already sent.
            LocalBroadcastManager.getInstance(this).registerReceiver(configReceiver, new IntentFilter("firebase-config-received"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsHandler.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsHandler.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        // This also runs when the receiver was never registered; LocalBroadcastManager ignores a
        // receiver it does not know.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(configReceiver);
        super.onDestroy();
    }
}
