// Stand-in for Capacitor's JSObject (com.getcapacitor). Capacitor's Android library comes as Gradle sources that
// need AppCompat, WebKit and a WebView running the web layer, none of which is here.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object whose getters give null for a missing key and whose put throws no checked exception. */
public class JSObject extends JSONObject {

    public JSObject() {
    }

    public JSObject(String json) throws JSONException {
        super(json);
    }

    @Override
    public String getString(String name) {
        return isNull(name) ? null : optString(name);
    }

    public Integer getInteger(String name) {
        try {
            return getInt(name);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public JSObject put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public JSObject put(String name, boolean value) {
        return put(name, (Object) value);
    }
}
