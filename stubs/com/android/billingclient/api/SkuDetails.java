// Stands for Google Play Billing (com.android.billingclient:billing), which Maven Central does not serve:
// a product on sale in the older SKU form, as JSON.
package com.android.billingclient.api;

public class SkuDetails {
    private final String originalJson;

    public SkuDetails(String jsonSkuDetails) {
        this.originalJson = jsonSkuDetails;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
