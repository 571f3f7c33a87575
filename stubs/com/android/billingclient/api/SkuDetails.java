// Stand-in for Play Billing's SkuDetails (com.android.billingclient.api). The billing library is not served here, and
// Google Play's billing service cannot be reached: the stand-in answers unpaid (see BillingClient).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product of the store, read from JSON with the keys productId, title, description, price,
 * price_amount_micros and price_currency_code.
 */
public class SkuDetails {

    private final String json;
    private final JSONObject details;

    public SkuDetails(String json) throws JSONException {
        this.json = json;
        this.details = new JSONObject(json);
    }

    public String getSku() {
        return details.optString("productId");
    }

    public String getTitle() {
        return details.optString("title");
    }

    public String getDescription() {
        return details.optString("description");
    }

    public String getPrice() {
        return details.optString("price");
    }

    public long getPriceAmountMicros() {
        return details.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return details.optString("price_currency_code");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + json;
    }
}
