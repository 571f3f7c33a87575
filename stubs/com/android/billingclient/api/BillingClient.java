// Stand-in for Play Billing's BillingClient (com.android.billingclient.api). The billing library is not served
// here, and Google Play's billing service cannot be reached. The stand-in answers unpaid: the connection succeeds,
// product queries answer only for products that test code added (or fail when test code says so), and a purchase
// flow ends in USER_CANCELED (or ITEM_ALREADY_OWNED for a product still owned). Nothing here completes a purchase:
// only test code (TestStore, in this package among the tests) reaches the package-private store below to add
// products, owned purchases, or to complete a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The connection to the store; every answer comes at once, on the caller's thread. */
public class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    /** The store's products and the user's owned purchases: only test code puts anything here. */
    static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    static final List<Purchase> ownedPurchases = new ArrayList<>();
    static BillingClient connectedClient;
    static int queryResponseCode = BillingResponseCode.OK;

    final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connectedClient = this;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            if (products.containsKey(sku)) {
                found.add(products.get(sku));
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(queryResponseCode), found);
    }

    /** Opens the purchase flow; the user leaves it unpaid, which reaches the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        int code = ownedPurchase(params.skuDetails.getSku()) != null
                ? BillingResponseCode.ITEM_ALREADY_OWNED : BillingResponseCode.USER_CANCELED;
        listener.onPurchasesUpdated(new BillingResult(code), null);
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>(ownedPurchases));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase owned = null;
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                owned = purchase;
            }
        }
        ownedPurchases.remove(owned);
        int code = owned != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        responseListener.onConsumeResponse(new BillingResult(code), params.purchaseToken);
    }

    private static Purchase ownedPurchase(String sku) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getProducts().contains(sku)) {
                return purchase;
            }
        }
        return null;
    }
}
