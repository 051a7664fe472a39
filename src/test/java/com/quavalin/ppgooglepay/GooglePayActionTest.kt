package com.quavalin.ppgooglepay

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.GooglePlayStore
import com.quavalin.pay.PayResultCallback
import com.quavalin.pay.model.BasePayResponseEntity
import com.quavalin.ppgooglepay.model.GooglePayRequestEntity
import com.quavalin.ppgooglepay.model.GooglePayResponseEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PurchasesResult

@RunWith(RobolectricTestRunner::class)
class GooglePayActionTest {
    private val initListener = object : GooglePayAction.InitListener {
        override fun initResult(isInit: Boolean) {}
        override fun querySubs(params: PurchasesResult) {}
        override fun queryPurchase(params: PurchasesResult) {}
        override fun queryHistoryPurchase(params: PurchasesResult) {}
    }

    @After
    fun tearDown() {
        GooglePayAction.instance.unRegisterBroadcast()
        GooglePayAction.instance.clear()
        GooglePlayStore.reset()
    }

    private fun buyDiamonds(): List<BasePayResponseEntity> {
        GooglePlayStore.addProduct("diamonds_100", BillingClient.ProductType.INAPP)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        GooglePayAction.instance.init(activity, initListener)
        shadowOf(Looper.getMainLooper()).idle()
        val statuses = mutableListOf<BasePayResponseEntity>()
        val request = GooglePayRequestEntity().apply {
            productId = "diamonds_100"
            itemType = BillingClient.ProductType.INAPP
            ourOrderId = "order-1"
            accountId = "42"
            this.activity = activity
        }
        GooglePayFactory.getInstance().pay(request, PayResultCallback { statuses += it })
        shadowOf(Looper.getMainLooper()).idle()
        return statuses
    }

    @Test
    fun aPurchaseFlowThatGooglePlayDoesNotCompleteIsCancelled() {
        assertEquals(listOf(3, 2), buyDiamonds().map { it.statusCode })
    }

    @Test
    fun aCompletedPurchaseIsReportedWithItsPurchase() {
        GooglePlayStore.setNextPurchase("token-1")
        val statuses = buyDiamonds()

        assertEquals(listOf(3, 1), statuses.map { it.statusCode })
        val purchase = (statuses[1] as GooglePayResponseEntity).result.purchasesList.single()
        assertEquals("token-1", purchase.purchaseToken)
        assertEquals(listOf("diamonds_100"), purchase.products)
    }
}
