// Stands for the maker's googlepayutils module (not served): a Google Play purchase of an order
// through the app's Play path (GooglePayFactory / GooglePayAction, on the Play Billing stand-in),
// then the purchase validated by the backend, which credits the order.
package com.quavalin.googlepayutils

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.aig.pepper.proto.MallPayValidate
import com.quavalin.pay.PayResultCallback
import com.quavalin.pay.model.BasePayResponseEntity
import com.quavalin.ppgooglepay.GooglePayAction
import com.quavalin.ppgooglepay.GooglePayFactory
import com.quavalin.ppgooglepay.model.GooglePayRequestEntity
import com.quavalin.ppgooglepay.model.GooglePayResponseEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.HttpClientHolder
import unnamed.PurchasesResult
import java.util.concurrent.Executors

class GooglePayUtilsConfig private constructor() {

    private interface ValidateService {
        @POST("pepper-mall-rest/mall/pay/validate")
        fun validate(@Body request: MallPayValidate.MallPayValidateReq): Call<MallPayValidate.MallPayValidateResp>
    }

    private val initListener = object : GooglePayAction.InitListener {
        override fun initResult(isInit: Boolean) {}
        override fun querySubs(params: PurchasesResult) {}
        override fun queryPurchase(params: PurchasesResult) {}
        override fun queryHistoryPurchase(params: PurchasesResult) {}
    }

    /**
     * Buys [productId] of type [itemType] ("inapp" or "subs") for order [orderId]. [onResult] gets
     * 0 with the backend's answer once the purchase is validated (its code when the backend refused
     * it, parsed true), else Google Play's status (2 cancelled, 4 owned, -1 failed, …) with parsed
     * false; [onFail] gets the exception when the backend could not be asked after a paid purchase.
     */
    fun payGoogle(
        fragment: Fragment,
        productId: String,
        orderId: String,
        itemType: String,
        onResult: (Int, Boolean, MallPayValidate.MallPayValidateResp?) -> Unit,
        onFail: (Exception?, Boolean) -> Unit,
    ) {
        val activity = fragment.requireActivity()
        GooglePayAction.instance.apply {
            mContext = activity.applicationContext
            mInitListener = initListener
        }
        val request = GooglePayRequestEntity().also {
            it.productId = productId
            it.itemType = itemType
            it.ourOrderId = orderId
            it.activity = activity
        }
        GooglePayFactory.getInstance().pay(request, PayResultCallback<BasePayResponseEntity> { status ->
            when (status.statusCode) {
                3 -> Unit
                1 -> {
                    val purchase = (status as GooglePayResponseEntity).result.purchasesList.first()
                    val validate = MallPayValidate.MallPayValidateReq.newBuilder()
                        .setOrderId(orderId).setProductId(productId).setPurchaseToken(purchase.purchaseToken).build()
                    network.execute {
                        try {
                            val resp = HttpClientHolder.retrofit().create(ValidateService::class.java).validate(validate).execute().body()
                            if (resp == null) {
                                onResult(-1, false, null)
                            } else {
                                if (resp.code == 0) main.post { GooglePayAction.instance.onConsume(activity.applicationContext, listOf(purchase)) }
                                onResult(resp.code, true, resp)
                            }
                        } catch (e: Exception) {
                            onFail(e, true)
                        }
                    }
                }
                else -> onResult(status.statusCode, false, null)
            }
        })
    }

    /** The user's info is the app's own to reload (MemberCenterFragment.refreshLiveData): nothing here. */
    fun updateUserInfo(fragment: Fragment) {}

    companion object {
        private val instance = GooglePayUtilsConfig()
        private val network = Executors.newSingleThreadExecutor()
        private val main = Handler(Looper.getMainLooper())

        @JvmStatic
        fun get(): GooglePayUtilsConfig = instance
    }
}
