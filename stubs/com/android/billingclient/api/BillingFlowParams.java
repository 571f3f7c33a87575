// Stand-in for Play Billing's BillingFlowParams (com.android.billingclient.api). The billing library is not served here, and
// Google Play's billing service cannot be reached: the stand-in answers unpaid (see BillingClient).
package com.android.billingclient.api;

/** The product that a purchase flow is for. */
public class BillingFlowParams {

    final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails);
        }
    }
}
