package com.calsaza.popxpromosdk;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Shared state of the cross-promotion screens: the host app sets these fields before it starts
 * XPromoActivity (xpromoObject) or XPromoCollectActivity (xpromoCollectObject).
 */
public class XPromo {
    private static String TAG = "XPromo";
    // System property naming the tracking address, e.g. http://host:port/track
    public static final String TRACKING_URL_PROPERTY = "xpromo.tracking.url";

    public static Typeface boldTF;
    public static SharedPreferences appPreferences;
    public static String thisAppID;
    public static xpromoConfigObject xpromoObject;
    public static xpromoConfigObject xpromoCollectObject;

    /**
     * Sends the event as a GET to the tracking address, on a thread of its own since the screens
     * call it from a click handler. Without a tracking address nothing is sent.
     */
    public static void sendTrackingPing(final String fromAppId, final String toAppId, final String event) {
        final String trackingURL = System.getProperty(TRACKING_URL_PROPERTY);
        if (trackingURL == null) {
            Log.w(TAG, "sendTrackingPing | No tracking address, " + event + " not sent");
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    URL url = new URL(trackingURL + "?from=" + URLEncoder.encode(fromAppId, "UTF-8")
                            + "&to=" + URLEncoder.encode(toAppId, "UTF-8")
                            + "&event=" + URLEncoder.encode(event, "UTF-8"));
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    Log.d(TAG, "sendTrackingPing | " + event + " | Response " + connection.getResponseCode());
                    connection.disconnect();
                } catch (Exception e) {
                    Log.e(TAG, "sendTrackingPing | " + event + " | " + e);
                }
            }
        }).start();
    }
}
