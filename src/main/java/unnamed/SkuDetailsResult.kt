package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails

/**
 * A billing result with the SKU details it found.
 */
data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)
