// Stand-in for Capacitor's JSArray (com.getcapacitor). Capacitor's Android library comes as Gradle sources that
// need AppCompat, WebKit and a WebView running the web layer, none of which is here.
package com.getcapacitor;

import org.json.JSONArray;

/** A JSON array handed to the web layer. */
public class JSArray extends JSONArray {
}
