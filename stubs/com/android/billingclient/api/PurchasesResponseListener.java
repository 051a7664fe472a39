// Stands for Google Play Billing (com.android.billingclient:billing), which Maven Central does not serve:
// the listener the client answers through.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases);
}
