package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord

/**
 * Holds a billing result together with a list of purchase history records.
 *
 * @param billingResult the billing result.
 * @param purchaseHistoryRecordList contains a list of [PurchaseHistoryRecord].
 */
data class PurchaseHistoryResult(
        val billingResult: BillingResult,
        val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?
)
