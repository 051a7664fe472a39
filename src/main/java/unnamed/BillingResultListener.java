/*
 * Callback interface that receives a non-null billing result through its single method.
 */
package unnamed;

import androidx.annotation.NonNull;

@BillingApi
public interface BillingResultListener {
    @BillingApi
    void onBillingResult(@NonNull com.android.billingclient.api.e billingResult);
}
