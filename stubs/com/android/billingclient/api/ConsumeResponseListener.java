// Stands for Google Play Billing (com.android.billingclient:billing), which Maven Central does not serve:
// the listener the client answers through.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface ConsumeResponseListener {
    void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken);
}
