// Stand-in for Play Billing's QueryPurchasesParams (com.android.billingclient.api). The billing library is not served here, and
// Google Play's billing service cannot be reached: the stand-in answers unpaid (see BillingClient).
package com.android.billingclient.api;

/** Asks for the purchases the user owns. */
public class QueryPurchasesParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
