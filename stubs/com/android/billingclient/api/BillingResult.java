// Stand-in for Play Billing's BillingResult (com.android.billingclient.api). The billing library is not served here, and
// Google Play's billing service cannot be reached: the stand-in answers unpaid (see BillingClient).
package com.android.billingclient.api;

/** The response code of a billing request. */
public class BillingResult {

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "BillingResult{responseCode=" + responseCode + "}";
    }
}
