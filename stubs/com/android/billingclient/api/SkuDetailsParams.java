// Stands for Google Play Billing (com.android.billingclient:billing), which Maven Central does not serve:
// the SKUs of one type that an older-form details query asks for.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    final String skuType;
    final List<String> skusList;

    private SkuDetailsParams(String skuType, List<String> skusList) {
        this.skuType = skuType;
        this.skusList = skusList;
    }
}
