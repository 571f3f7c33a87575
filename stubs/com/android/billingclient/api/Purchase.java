// Stand-in for Play Billing's Purchase (com.android.billingclient.api). The billing library is not served here, and
// Google Play's billing service cannot be reached: the stand-in answers unpaid (see BillingClient).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A purchase, read from JSON with the keys orderId, productId, purchaseToken, developerPayload and
 * purchaseState (a PurchaseState value; PURCHASED when left out).
 */
public class Purchase {

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String json;
    private final JSONObject purchase;

    public Purchase(String json) throws JSONException {
        this.json = json;
        this.purchase = new JSONObject(json);
    }

    public String getOriginalJson() {
        return json;
    }

    public int getPurchaseState() {
        return purchase.optInt("purchaseState", PurchaseState.PURCHASED);
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(purchase.optString("productId")));
    }

    public List<String> getProducts() {
        return getSkus();
    }

    public String getPurchaseToken() {
        return purchase.optString("purchaseToken");
    }

    public String getDeveloperPayload() {
        return purchase.optString("developerPayload");
    }

    public String getOrderId() {
        return purchase.optString("orderId");
    }

    @Override
    public String toString() {
        return "Purchase: " + json;
    }
}
