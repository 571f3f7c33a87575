// Stand-in for Capacitor's PluginCall (com.getcapacitor). Capacitor's Android library comes as Gradle sources
// that need AppCompat, WebKit and a WebView running the web layer, none of which is here.
package com.getcapacitor;

import org.json.JSONObject;

import java.util.Iterator;

/** One call from the web layer: the plug-in, the method and the JSON object it carries. */
public class PluginCall {

    private final Bridge bridge;
    private final String pluginName;
    private final String methodName;
    private final JSObject data;

    PluginCall(Bridge bridge, String pluginName, String methodName, JSObject data) {
        this.bridge = bridge;
        this.pluginName = pluginName;
        this.methodName = methodName;
        this.data = data != null ? data : new JSObject();
    }

    public String getPluginName() {
        return pluginName;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getString(String name) {
        return data.getString(name);
    }

    public Integer getInt(String name) {
        return data.getInteger(name);
    }

    /** The nested object under name, or null if there is none. */
    public JSObject getObject(String name) {
        Object value = data.opt(name);
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject source = (JSONObject) value;
        JSObject copy = new JSObject();
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            copy.put(key, source.opt(key));
        }
        return copy;
    }

    public void resolve() {
        resolve(new JSObject());
    }

    public void resolve(JSObject result) {
        bridge.deliverResult(this, result);
    }

    public void reject(String message) {
        bridge.deliverError(this, message);
    }
}
