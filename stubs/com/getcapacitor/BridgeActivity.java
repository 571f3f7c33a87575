// Stand-in for Capacitor's BridgeActivity (com.getcapacitor). Capacitor's Android library comes as Gradle sources
// that need AppCompat, WebKit and a WebView running the web layer, none of which is here.
package com.getcapacitor;

import android.app.Activity;

/** The activity that hosts the plug-ins: it registers plug-in classes on its bridge. */
public class BridgeActivity extends Activity {

    protected final Bridge bridge = new Bridge(this);

    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        bridge.registerPlugin(pluginClass);
    }

    public Bridge getBridge() {
        return bridge;
    }
}
