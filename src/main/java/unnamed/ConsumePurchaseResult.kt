package unnamed

import com.android.billingclient.api.BillingResult

/**
 * The billing result of a consumption and the token it consumed.
 */
data class ConsumePurchaseResult(val billingResult: BillingResult, val purchaseToken: String?)
