// Stand-in for Play Billing's ConsumeParams (com.android.billingclient.api). The billing library is not served here, and
// Google Play's billing service cannot be reached: the stand-in answers unpaid (see BillingClient).
package com.android.billingclient.api;

/** Names the purchase to consume by its token. */
public class ConsumeParams {

    final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return new ConsumeParams(purchaseToken);
        }
    }
}
