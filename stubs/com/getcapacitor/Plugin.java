// Stand-in for Capacitor's Plugin (com.getcapacitor). Capacitor's Android library comes as Gradle sources that
// need AppCompat, WebKit and a WebView running the web layer, none of which is here.
package com.getcapacitor;

import android.app.Activity;

/** Base of a plug-in: the bridge that registered it gives its activity and carries its events. */
public class Plugin {

    Bridge bridge;
    String pluginName;

    public Activity getActivity() {
        return bridge.getActivity();
    }

    /** Sends an event to the web layer's listeners of this plug-in. */
    protected void notifyListeners(String eventName, JSObject data) {
        bridge.deliverEvent(pluginName, eventName, data);
    }
}
