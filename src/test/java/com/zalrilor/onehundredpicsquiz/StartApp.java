/*
 * Prints rather than asserts, so a run reports every call of the file even when one goes
 * unanswered. The main looper is drained after each call, so an answer reached through posted work
 * still counts for that call. A one-element flag is cleared before each call and set by the
 * resolve and reject callbacks, which tells answered calls from unanswered ones; events print
 * whenever they arrive.
 */
package com.zalrilor.onehundredpicsquiz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start (README "Start"): starts App and MPGameActivity under Robolectric, then plays the web
 * layer's part: sends each plug-in call of the JSON file that -Dcalls names (default
 * start/calls.json) through the bridge and prints each result and each event. Not a test: its
 * name is outside Surefire's test patterns, so only -Dtest=StartApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A relative path resolves against the working directory of the run.
        String file = System.getProperty("calls", "start/calls.json");
        // The file must hold a JSON array of objects, each with a required method, an optional
        // plugin (MPPlugin when absent) and optional data.
        JSONArray calls = new JSONArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));

        // Drains work queued while the application started, before the activity is built.
        shadowOf(Looper.getMainLooper()).idle();
        MPGameActivity activity = Robolectric.buildActivity(MPGameActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started: App, MPGameActivity (user " + BackendHandler.getInstance().getUserID() + ")");

        // An array, so the anonymous listener can set it while the variable stays effectively
        // final.
        final boolean[] answered = new boolean[1];
        Bridge bridge = activity.getBridge();
        bridge.setWebListener(new Bridge.WebListener() {
            @Override
            public void onResolve(PluginCall call, JSObject result) {
                answered[0] = true;
                System.out.println("result " + call.getPluginName() + "." + call.getMethodName() + ": " + result);
            }

            @Override
            public void onReject(PluginCall call, String message) {
                answered[0] = true;
                System.out.println("error " + call.getPluginName() + "." + call.getMethodName() + ": " + message);
            }

            @Override
            public void onEvent(String pluginName, String eventName, JSObject data) {
                System.out.println("event " + pluginName + "." + eventName + ": " + data);
            }
        });

        for (int i = 0; i < calls.length(); i++) {
            JSONObject call = calls.getJSONObject(i);
            String plugin = call.optString("plugin", "MPPlugin");
            String method = call.getString("method");
            JSONObject data = call.optJSONObject("data");
            System.out.println("call " + plugin + "." + method + ": " + (data != null ? data : "{}"));
            answered[0] = false;
            // A call without data sends an empty object.
            bridge.call(plugin, method, new JSObject(data != null ? data.toString() : "{}"));
            shadowOf(Looper.getMainLooper()).idle();
            // The flag is checked only after draining, so an answer that arrives later prints
            // under its own call name while this call has already been reported unanswered.
            if (!answered[0]) {
                System.out.println("no answer " + plugin + "." + method);
            }
        }
        // Shows whether any of the calls finished the activity.
        System.out.println("activity " + (activity.isFinishing() ? "finished" : "running"));
    }
}
