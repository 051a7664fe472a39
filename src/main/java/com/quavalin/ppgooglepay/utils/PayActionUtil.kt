/*
 * Clears out Google Play purchases the account already owns and decides whether a new purchase may
 * go on. Each public function returns at once when the client is null. Otherwise it launches a
 * coroutine in a new MainScope, where the suspending billing calls run one after another. query
 * reports each result to the InitListener. consume walks the purchases and passes each outcome to
 * the given listeners. The await variant and onPurchasesUpdated then hand what was found to the
 * CommonPayAction, which buys or takes the result.
 */
package com.quavalin.ppgooglepay.utils

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.cig.log.PPLog
import com.quavalin.pay.CommonPayAction
import com.quavalin.ppgooglepay.GooglePayAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.PurchasesResult
import unnamed.acknowledgePurchase
import unnamed.consumePurchase
import unnamed.queryPurchasesAsync

/**
 * Google Play purchase queries, run on the main thread: owned purchases are consumed (in-app) or
 * acknowledged (subscriptions), and a purchase waits for that before it goes on.
 */
object PayActionUtil {

    private const val TAG = "DHN_GooglePay"

    /**
     * Suspends until Play answers. The result goes to querySubs for SUBS and to queryPurchase for
     * any other type, INAPP included, and is then returned.
     */
    private suspend fun query(client: BillingClient, type: String, listener: GooglePayAction.InitListener?): PurchasesResult {
        val result = client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build())
        PPLog.d(TAG, "PayActionUtil.query $type: ${result.billingResult.responseCode}, ${result.purchasesList.size} purchases")
        if (type == BillingClient.ProductType.SUBS) listener?.querySubs(result) else listener?.queryPurchase(result)
        return result
    }

    /**
     * Handles purchases in list order, one billing call at a time, and skips any that are not
     * PURCHASED. isAutoRenewing, not the product type, picks between acknowledging and consuming.
     * An auto-renewing purchase that is already acknowledged needs no call and reaches neither
     * listener.
     */
    private suspend fun consume(
        client: BillingClient, purchases: List<Purchase>,
        consumeListener: ConsumeResponseListener, acknowledgeListener: AcknowledgePurchaseResponseListener
    ) {
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            if (purchase.isAutoRenewing) {
                if (!purchase.isAcknowledged) {
                    acknowledgeListener.onAcknowledgePurchaseResponse(
                        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())
                    )
                }
            } else {
                val consumed = client.consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())
                // The listener gets the token Play returns, or the purchase's own token when Play
                // returns none.
                consumeListener.onConsumeResponse(consumed.billingResult, consumed.purchaseToken ?: purchase.purchaseToken)
            }
        }
    }

    /**
     * Consumes or acknowledges the owned purchases of one type; listener sees what was found.
     */
    fun queryAndConsume(
        client: BillingClient?, type: String,
        consumeListener: ConsumeResponseListener, acknowledgeListener: AcknowledgePurchaseResponseListener,
        listener: GooglePayAction.InitListener?
    ) {
        // With no client, nothing is queried and no listener is called.
        client ?: return
        MainScope().launch {
            consume(client, query(client, type, listener).purchasesList, consumeListener, acknowledgeListener)
        }
    }

    /**
     * Consumes or acknowledges what the account owns, then, while buying, goes on with the
     * purchase unless productId is a subscription the account still holds.
     */
    fun <T> queryAndConsumeAwait(
        client: BillingClient?, isBuy: Boolean, productId: String, action: T,
        consumeListener: ConsumeResponseListener, acknowledgeListener: AcknowledgePurchaseResponseListener,
        listener: GooglePayAction.InitListener?
    ) where T : CommonPayAction<*>, T : BuyCheckListener {
        client ?: return
        MainScope().launch {
            // Subscriptions are queried before in-app purchases, so the InitListener hears
            // querySubs first. The subscription list is kept for the owned check below.
            val subs = query(client, BillingClient.ProductType.SUBS, listener).purchasesList
            val inApp = query(client, BillingClient.ProductType.INAPP, listener).purchasesList
            // Consuming finishes before the owned check, so buy never starts while older purchases
            // are still being consumed or acknowledged.
            consume(client, subs + inApp, consumeListener, acknowledgeListener)
            if (isBuy) {
                // Only subscriptions are checked. For example, a subscription purchase whose
                // products include "vip_month", with productId "vip_month", gives false:
                // checkOwned(false) runs and buy does not. Owned in-app products do not block.
                val canContinueBuy = subs.none { productId in it.products }
                action.checkOwned(canContinueBuy)
                if (canContinueBuy) action.buy()
            }
        }
    }

    /**
     * After a purchase flow: while buying, the purchases of productId go to action with
     * billingResult (they are consumed once the order is checked); otherwise they are consumed now.
     */
    fun onPurchasesUpdated(
        client: BillingClient?, isBuy: Boolean, productId: String, action: CommonPayAction<*>,
        consumeListener: ConsumeResponseListener, acknowledgeListener: AcknowledgePurchaseResponseListener,
        billingResult: BillingResult
    ) {
        client ?: return
        MainScope().launch {
            // The flow's billingResult is kept, but the purchases come from a fresh query of both
            // types. A purchase stays when any of its products equals productId.
            val purchases = (client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()).purchasesList +
                    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()).purchasesList)
                .filter { productId in it.products }
            // When no owned purchase matches, action still receives the billingResult with an
            // empty list.
            if (isBuy) action.setPayResultEntity(PurchasesResult(billingResult, purchases))
            else consume(client, purchases, consumeListener, acknowledgeListener)
        }
    }
}
