// Stand-in for Capacitor's Bridge (com.getcapacitor). Capacitor's Android library comes as Gradle sources that
// need AppCompat, WebKit and a WebView running the web layer, none of which is here. Instead of a WebView, whoever
// plays the web layer sends calls with call() and hears results and events through a WebListener.
package com.getcapacitor;

import android.app.Activity;
import android.util.Log;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/** Joins the registered plug-ins to the web layer. */
public class Bridge {

    /** The web layer's side: gets each call's result or error, and each plug-in event. */
    public interface WebListener {
        void onResolve(PluginCall call, JSObject result);

        void onReject(PluginCall call, String message);

        void onEvent(String pluginName, String eventName, JSObject data);
    }

    private static final String TAG = "Capacitor";
    private final Activity activity;
    private final Map<String, Plugin> plugins = new HashMap<>();
    private WebListener webListener;

    Bridge(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setWebListener(WebListener webListener) {
        this.webListener = webListener;
    }

    /** Makes the plug-in, which is found under its @CapacitorPlugin name (else its class name). */
    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        CapacitorPlugin annotation = pluginClass.getAnnotation(CapacitorPlugin.class);
        String name = annotation != null ? annotation.name() : pluginClass.getSimpleName();
        try {
            Plugin plugin = pluginClass.getDeclaredConstructor().newInstance();
            plugin.bridge = this;
            plugin.pluginName = name;
            plugins.put(name, plugin);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make plug-in " + pluginClass.getName(), e);
        }
    }

    /**
     * Calls a @PluginMethod of a registered plug-in with data, as the web layer does. The call's
     * result or error reaches the WebListener; a method that throws rejects the call.
     */
    public PluginCall call(String pluginName, String methodName, JSObject data) {
        PluginCall call = new PluginCall(this, pluginName, methodName, data);
        Plugin plugin = plugins.get(pluginName);
        if (plugin == null) {
            call.reject("Plugin " + pluginName + " is not registered");
            return call;
        }
        Method method;
        try {
            method = plugin.getClass().getMethod(methodName, PluginCall.class);
        } catch (NoSuchMethodException e) {
            method = null;
        }
        if (method == null || !method.isAnnotationPresent(PluginMethod.class)) {
            call.reject("Method " + pluginName + "." + methodName + " is not a plug-in method");
            return call;
        }
        try {
            method.invoke(plugin, call);
        } catch (InvocationTargetException e) {
            Log.e(TAG, pluginName + "." + methodName + " failed", e.getCause());
            call.reject(String.valueOf(e.getCause()));
        } catch (IllegalAccessException e) {
            call.reject(e.toString());
        }
        return call;
    }

    void deliverResult(PluginCall call, JSObject result) {
        Log.d(TAG, "resolve " + call.getPluginName() + "." + call.getMethodName() + ": " + result);
        if (webListener != null) {
            webListener.onResolve(call, result);
        }
    }

    void deliverError(PluginCall call, String message) {
        Log.d(TAG, "reject " + call.getPluginName() + "." + call.getMethodName() + ": " + message);
        if (webListener != null) {
            webListener.onReject(call, message);
        }
    }

    void deliverEvent(String pluginName, String eventName, JSObject data) {
        Log.d(TAG, "event " + pluginName + "." + eventName + ": " + data);
        if (webListener != null) {
            webListener.onEvent(pluginName, eventName, data);
        }
    }
}
