package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

/** Test code alone: fills the billing stand-in's store and completes purchases. */
public class TestStore {

    /** Puts a product in the store, so that product queries answer with it. */
    public static void addProduct(SkuDetails details) {
        BillingClient.products.put(details.getSku(), details);
    }

    /** The user owns this purchase (queryPurchasesAsync returns it until it is consumed). */
    public static void addOwnedPurchase(Purchase purchase) {
        BillingClient.ownedPurchases.add(purchase);
    }

    /** The purchase completes; the last connected client's PurchasesUpdatedListener gets it. */
    public static void completePurchase(Purchase purchase) {
        BillingClient.ownedPurchases.add(purchase);
        BillingClient.connectedClient.listener.onPurchasesUpdated(
                new BillingResult(BillingClient.BillingResponseCode.OK),
                new ArrayList<>(Collections.singletonList(purchase)));
    }

    /** Product queries answer with this response code (e.g. SERVICE_UNAVAILABLE) until reset. */
    public static void failQueries(int responseCode) {
        BillingClient.queryResponseCode = responseCode;
    }

    /** Empties the store and the owned purchases. */
    public static void reset() {
        BillingClient.products.clear();
        BillingClient.ownedPurchases.clear();
        BillingClient.connectedClient = null;
        BillingClient.queryResponseCode = BillingClient.BillingResponseCode.OK;
    }
}
