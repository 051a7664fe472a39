/*
 * Wraps callback-based BillingClient calls as suspend functions so a coroutine can wait for a Play
 * Billing result directly. Each wrapper creates a CompletableDeferred and starts the client's
 * asynchronous call with a listener that completes it. It then suspends on await until that
 * listener fires. Listeners that report two values pack them into holders such as
 * ConsumePurchaseResult or PurchasesResult first. None of these wrappers starts the billing
 * connection, so the caller must connect the client beforehand.
 */
package unnamed

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CompletableDeferred

/**
 * The inner call reaches the BillingClient member that takes a listener, because a member beats an
 * extension of the same name. If the listener never fires, await waits until the coroutine is
 * cancelled. Cancelling ends the wait but does not cancel the billing request.
 */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val deferred = CompletableDeferred<BillingResult>()
    acknowledgePurchase(params) {
        deferred.complete(it)
    }
    return deferred.await()
}

/**
 * The listener gives both a result and a purchase token, so both go into one ConsumePurchaseResult
 * before the deferred completes.
 */
suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumePurchaseResult {
    val deferred = CompletableDeferred<ConsumePurchaseResult>()
    consumeAsync(params) { billingResult, purchaseToken ->
        ConsumePurchaseResult(billingResult, purchaseToken).run { deferred.complete(this) }
    }
    return deferred.await()
}

/**
 * The BillingResult and list are passed on as the listener delivered them, so a failed query still
 * resumes the caller, who must check the response code.
 */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val deferred = CompletableDeferred<ProductDetailsResult>()
    queryProductDetailsAsync(params) { billingResult, productDetailsList ->
        ProductDetailsResult(billingResult, productDetailsList).run { deferred.complete(this) }
    }
    return deferred.await()
}

/**
 * Same pattern, with history records paired with their BillingResult.
 */
suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult {
    val deferred = CompletableDeferred<PurchaseHistoryResult>()
    queryPurchaseHistoryAsync(params) { billingResult, purchaseHistoryRecordList ->
        PurchaseHistoryResult(billingResult, purchaseHistoryRecordList).run { deferred.complete(this) }
    }
    return deferred.await()
}

/**
 * Uses the older listener overload, which is keyed by a product type string instead of a params
 * object.
 */
@Deprecated("Use [BillingClient.queryPurchaseHistory(QueryPurchaseHistoryParams)] instead")
suspend fun BillingClient.queryPurchaseHistoryBySku(skuType: String): PurchaseHistoryResult {
    val deferred = CompletableDeferred<PurchaseHistoryResult>()
    queryPurchaseHistoryAsync(skuType) { billingResult, purchaseHistoryRecordList ->
        PurchaseHistoryResult(billingResult, purchaseHistoryRecordList).run { deferred.complete(this) }
    }
    return deferred.await()
}

/**
 * Shares its name with the member queryPurchasesAsync. A call with a listener lambda still reaches
 * the member, and a call with only params reaches this suspending version.
 */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(params) { billingResult, purchases ->
        PurchasesResult(billingResult, purchases).run { deferred.complete(this) }
    }
    return deferred.await()
}

@Deprecated("Use [BillingClient.queryPurchasesAsync(QueryPurchasesParams)] instead")
suspend fun BillingClient.queryPurchasesBySku(skuType: String): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(skuType) { billingResult, purchases ->
        PurchasesResult(billingResult, purchases).run { deferred.complete(this) }
    }
    return deferred.await()
}

@Deprecated("Use [BillingClient.queryProductDetails] instead")
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val deferred = CompletableDeferred<SkuDetailsResult>()
    querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
        SkuDetailsResult(billingResult, skuDetailsList).run { deferred.complete(this) }
    }
    return deferred.await()
}
