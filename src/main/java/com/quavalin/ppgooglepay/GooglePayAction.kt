/*
 * Drives a Google Play Billing purchase as a single shared instance and reports each stage as a
 * numeric status code to the callback held by GooglePayFactory. A purchase starts in pay, which
 * stores the request, raises the isBuy flag and calls buy. If the client is not ready, buy
 * connects first; otherwise it queries the product details and launches the billing flow, whose
 * outcome returns through onPurchasesUpdated. init, onConsume and queryRecentPurchaseList each
 * open a billing connection and, once setup succeeds, either call PayActionUtil's query helpers or
 * consume and acknowledge the given purchases directly. All paths share one lazily built
 * BillingClient along with the request, listener, context, item type and isBuy fields, so mContext
 * must be set before startConnection builds the client.
 */
package com.quavalin.ppgooglepay

import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryProductDetailsParams
import com.cig.log.PPLog
import com.quavalin.pay.CommonPayAction
import com.quavalin.pay.PayResultCallback
import com.quavalin.pay.model.BasePayResponseEntity
import com.quavalin.ppgooglepay.model.GooglePayRequestEntity
import com.quavalin.ppgooglepay.model.GooglePayResponseEntity
import com.quavalin.ppgooglepay.utils.BuyCheckListener
import com.quavalin.ppgooglepay.utils.PayActionUtil
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.QueryPurchaseHistoryParams as PurchaseHistoryParams
import unnamed.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * 类描述：GooglePay 功能实现 单例模式
 */
@NBSInstrumented
class GooglePayAction private constructor() :
    CommonPayAction<GooglePayRequestEntity>,
    PurchasesUpdatedListener,
    ConsumeResponseListener,
    AcknowledgePurchaseResponseListener,
    BuyCheckListener {

    /**
     * 定义Init Listener
     */
    interface InitListener {
        /**
         * init result
         */
        fun initResult(isInit: Boolean)

        /**
         * query subs result
         */
        fun querySubs(params: PurchasesResult)
        /**
         * query purchase result
         */
        fun queryPurchase(params: PurchasesResult)
        /**
         * query history purchase result
         */
        fun queryHistoryPurchase(params: PurchasesResult)
    }

    /**
     * Item type that checkOwned compares against SUBS. It is set by queryRecentPurchaseList and
     * setProductType, not by pay, so it can differ from the request's itemType.
     */
    var initItemType: String? = null               // 当前要购买的Type

    /**
     * Receives setup and query results; it is set by init and cleared by clear. The setup-success
     * path in startConnection dereferences it with !!, so init with a null listener makes that
     * path throw into its catch, which only logs.
     */
    var mInitListener: InitListener? = null     // Init 数据回调

    /**
     * Context used to build the client in startConnection. It must be set by init or
     * queryRecentPurchaseList before pay reaches startConnection with no client; otherwise the !!
     * there throws and status 7 is reported.
     */
    var mContext: Context? = null

    /**
     * Single client shared by every path. It is built lazily with this object as the purchase
     * listener and pending purchases enabled. clear and unRegisterBroadcast null it, so the next
     * connecting call rebuilds it.
     */
    private var billingClient: BillingClient? = null

    // 支付请求参数
    var googlePayRequestEntity: GooglePayRequestEntity? = null

    // 是否在购买
    var isBuy = false


    /**
     * The request is stored before buy runs, because buy reads it. isBuy stays true until a
     * terminal branch resets it, and startConnection forwards it to PayActionUtil. A true return
     * means the flow was started; the outcome arrives later through the callback.
     */
    override fun pay(bean: GooglePayRequestEntity): Boolean {
        try {
            googlePayRequestEntity = bean
            isBuy = true
            PPLog.d("DHN_GooglePay", "PPPay.GP.GP.pay without parameters first query goods")
            buy()
            return true
        } catch (e: java.lang.Exception) {
            PPLog.e("DHN_GooglePay", "PPPay.GP.pay without parameters Exception : " + e.message.toString())
            setPayResultEntity(-1)
            return false
        }
    }

    /**
     * 初始化
     */
    fun init(context: Context, listener: InitListener?) {
        // Context and listener are set before connecting, because startConnection builds the
        // client from mContext and reports setup through mInitListener.
        PPLog.d("DHN_GooglePay", "PPPay.GP.GP.init start")
        mContext = context
        mInitListener = listener
        startConnection()
    }

    /**
     * 建立连接
     */
    private fun startConnection() {
        // Used by both init and buy when the client is not ready. Each call starts a new
        // connection attempt on the existing client, which is built only once until it is nulled.
        try {
            PPLog.d("DHN_GooglePay", "PPPay.GP.GP.init.startConnection")
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(mContext!!)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build()
            }
            // Setup completes asynchronously. A disconnect is only logged, so a later buy that
            // finds the client not ready reconnects through this method again.
            billingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    PPLog.d("DHN_GooglePay", "PPPay.GP.GP.onBillingServiceDisconnected")
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    try {
                        PPLog.d(
                            "DHN_GooglePay",
                            "PPPay.GP.GP.init.onBillingSetupFinished responseCode = " + billingResult.responseCode + "; responseMessage = " + billingResult.debugMessage
                        )
                        // On success the init listener is told first. Then
                        // PayActionUtil.queryAndConsumeAwait receives the client, the current
                        // isBuy flag and the request's product id, with this object passed for
                        // each of its three listener parameters.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            mInitListener!!.initResult(true)
                            if (googlePayRequestEntity == null) {
                                PPLog.i("DHN_GooglePay", "googlePayRequestEntity null")
                            }
                            // With no stored request, the product id falls back to an empty string
                            // instead of failing, so init alone still reaches the query step.
                            val productId = googlePayRequestEntity?.productId ?: ""
                            PayActionUtil.queryAndConsumeAwait(
                                billingClient, isBuy, productId, this@GooglePayAction, this@GooglePayAction, this@GooglePayAction, mInitListener
                            )
                        } else {
                            // A failed setup ends a purchase in progress with status 10001 and
                            // clears isBuy. When only init was called, nothing is sent to the pay
                            // callback.
                            mInitListener?.initResult(false)
                            // 初始化失败时结束当前购买
                            if (isBuy) {
                                setPayResultEntity(10001)
                                isBuy = false
                            }
                            PPLog.d("DHN_GooglePay", "PPPay.GP.mInitListener.notSupport")
                        }
                    } catch (e: Exception) {
                        PPLog.e("DHN_GooglePay", "onBillingSetupFinished exception : " + e.message)
                        PPLog.d(e)
                    }
                }
            })
        } catch (e: Exception) {
            PPLog.e("DHN_GooglePay", "PPPay.GP.startConnection : " + e.message)
            PPLog.d(e)
            // Reached when building or starting the client throws, for example when mContext is
            // still null.
            setPayResultEntity(7)
        }
    }

    override fun setPayResultEntity(statusCode: Int) {
        try {
            // Wraps a bare status code in a response entity for the factory's callback. Any
            // exception, including a failed cast, is logged and dropped, so status reporting never
            // throws to its caller.
            val entity: BasePayResponseEntity = GooglePayResponseEntity()
            entity.statusCode = statusCode
            (GooglePayFactory.getInstance().callback as PayResultCallback).currentStatus(entity)
        } catch (e: Exception) {
            PPLog.d(e)
        }
    }

    /**
     * 根据 BillingResult 回调支付结果
     */
    override fun setPayResultEntity(result: PurchasesResult) {
        try {
            val entity = GooglePayResponseEntity()
            entity.result = result
            // Maps the billing response code to a status: OK gives 1, USER_CANCELED 2,
            // ITEM_ALREADY_OWNED 4, and any other code -1. The full result travels along in the
            // entity.
            entity.statusCode = when (result.billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> 1
                BillingClient.BillingResponseCode.USER_CANCELED -> 2
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> 4
                else -> -1
            }
            GooglePayFactory.getInstance().callback.currentStatus(entity)
            PPLog.d("DHN_GooglePay", "PPPay.GP.setPayResultEntity: GooglePayResponseEntity:$entity")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            PPLog.e("DHN_GooglePay", "setPayResultEntity e : " + e.message.toString())
        }
    }

    /**
     * 查询商品详情并发起购买
     */
    override fun buy() {
        try {
            var orderId = ""
            if (!TextUtils.isEmpty(googlePayRequestEntity!!.ourOrderId)) {
                orderId = googlePayRequestEntity!!.ourOrderId
                PPLog.d("DHN_GooglePay", "PPPay.GP.buy.payload = $orderId")
            }
            // 判断Activity
            if (googlePayRequestEntity == null || googlePayRequestEntity?.activity == null || googlePayRequestEntity!!.activity.isFinishing) {
                // A missing or finishing activity cannot host the billing flow, so the purchase
                // ends with 10002 before any connection work.
                setPayResultEntity(10002)
                PPLog.d("DHN_GooglePay", "PPPay.GP.buy.ACTIVITY_FINISH")
                isBuy = false
                return
            }
            // 是否Ready
            if (billingClient == null || !billingClient!!.isReady) {
                // An unready client triggers a reconnect and an early return. buy is not called
                // again here; what follows setup is left to startConnection's success path.
                PPLog.d("DHN_GooglePay", "PPPay.GP.buy.startConnection")
                startConnection()
                return
            }
            // Status 3 is reported before the product query starts, so the callback sees it ahead
            // of any result from the asynchronous query.
            setPayResultEntity(3)
            PPLog.d("DHN_GooglePay", "PPPay.GP.GP.pay.start, productId = ${googlePayRequestEntity!!.productId}; ourOrderId=$orderId")

            // Queries exactly one product, the request's productId with its itemType, so at most
            // one details entry is expected back.
            val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
            val product: QueryProductDetailsParams.Product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(googlePayRequestEntity!!.productId) // SKU商品ID （不是包名）
                .setProductType(googlePayRequestEntity!!.itemType) // 商品类型：inapp 或 subs
                .build()
            productList.add(product)
            val params: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            // Runs in the billing library's callback. Every terminal branch clears isBuy so a new
            // pay can start. The branches that launch the flow leave isBuy set, because their
            // result arrives in onPurchasesUpdated.
            billingClient!!.queryProductDetailsAsync(params) { billingResult: BillingResult, productDetailsList: MutableList<ProductDetails> ->
                try {
                    PPLog.i("DHN_GooglePay", "queryProductDetailsAsync responseCode : " + billingResult.responseCode)
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            // An OK response with no details ends the purchase with 10004.
                            if (productDetailsList.isEmpty()) {
                                PPLog.d("DHN_GooglePay", "PPPay.GP.buy.queryProductDetailsAsync.BILLING_QUERY_OK_EMPTY.empty")
                                setPayResultEntity(10004)
                                isBuy = false
                                return@queryProductDetailsAsync
                            }
                            PPLog.d("DHN_GooglePay", "PPPay.GP.buy.queryProductDetailsAsync.launchBillingFlow")
                            val productDetailsParamsList: MutableList<BillingFlowParams.ProductDetailsParams> = ArrayList()

                            // Only the first details entry is used, since the query asked for one
                            // product.
                            val productDetails = productDetailsList[0]
                            PPLog.d("DHN_GooglePay", "launchBillingFlow SubscriptionOfferDetails : " + NBSGsonInstrumentation.toJson(Gson(),productDetails))
                            // For subscriptions the first offer is taken as-is. In-app products
                            // carry no subscription offers, so the token falls back to an empty
                            // string, which is only logged as a warning.
                            val offerDetails = productDetails.subscriptionOfferDetails
                            // 取第一个订阅优惠
                            var bestOffer: ProductDetails.SubscriptionOfferDetails? = null
                            if (offerDetails != null && offerDetails.size != 0) {
                                bestOffer = offerDetails[0]
                            }
                            val offerToken = bestOffer?.offerToken ?: ""
                            if (offerToken.isEmpty()) {
                                PPLog.w("DHN_GooglePay", "launchBillingFlow SubscriptionOfferDetails offerToken isEmpty")
                            }

                            productDetailsParamsList.add(
                                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build()
                            )
                            // Opens the purchase UI on the request's activity, tagged with the
                            // account id and our order id. Its outcome comes back through
                            // onPurchasesUpdated, not this callback.
                            billingClient!!.launchBillingFlow(
                                googlePayRequestEntity!!.activity,
                                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                                    .setObfuscatedAccountId(googlePayRequestEntity!!.accountId)
                                    .setObfuscatedProfileId(googlePayRequestEntity!!.ourOrderId).build()
                            )
                        }
                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                            // Item already owned
                            PPLog.d("DHN_GooglePay", "PPPay.GP.buy.queryProductDetailsAsync.ITEM_ALREADY_OWNED")
                            // An owned subscription ends the purchase with status 4. An owned
                            // in-app item instead launches the flow again without an offer token,
                            // with developerId rather than ourOrderId as the profile id.
                            if (googlePayRequestEntity!!.itemType == BillingClient.ProductType.SUBS) {
                                setPayResultEntity(4)
                                isBuy = false
                            } else {
                                // Empty details on this branch end with 10005, distinct from 10004
                                // on the OK branch.
                                if (productDetailsList.isEmpty()) {
                                    PPLog.d("DHN_GooglePay", "PPPay.GP.buy.queryProductDetailsAsync.BILLING_QUERY_OWNED_EMPTY.empty")
                                    setPayResultEntity(10005)
                                    isBuy = false
                                    return@queryProductDetailsAsync
                                }
                                val productDetailsParamsList: MutableList<BillingFlowParams.ProductDetailsParams> = ArrayList()
                                productDetailsParamsList.add(
                                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetailsList[0]).build()
                                )

                                PPLog.d("PPPay.GP.buy.queryProductDetailsAsync.ITEM_ALREADY_OWNED.launchBillingFlow")
                                billingClient!!.launchBillingFlow(
                                    googlePayRequestEntity!!.activity,
                                    BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).setObfuscatedAccountId(googlePayRequestEntity!!.accountId).setObfuscatedProfileId(
                                        googlePayRequestEntity!!.developerId
                                    ).build()
                                )
                            }
                        }
                        else -> {
                            PPLog.d("DHN_GooglePay", "PPPay.GP.buy.queryProductDetailsAsync responseCode() : " + billingResult.responseCode)
                            // 错误按照responseCode 来
                            isBuy = false
                            // Other response codes are offset by 11000, keeping the billing code
                            // readable inside the status; for example, a response code of 2 is
                            // reported as 11002.
                            setPayResultEntity(billingResult.responseCode + 11000)
                        }
                    }
                } catch (e: Exception) {
                    PPLog.e("DHN_GooglePay", "PPPay.GP.buy.queryProductDetailsAsync Exception : " + e.message)
                    // An exception inside the async callback reports -1. One thrown while building
                    // the query, caught below, reports 10007.
                    setPayResultEntity(-1)
                    isBuy = false
                }
            }
        } catch (e: Exception) {
            PPLog.e("DHN_GooglePay", "PPPay.GP.buy.queryProductDetailsAsync Exception : " + e.message)
            setPayResultEntity(10007)
            isBuy = false
        }
    }

    /**
     * 购买结果回调
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        try {
            PPLog.d("DHN_GooglePay", "PPPay.GP.onPurchasesUpdated responseCode : " + billingResult.responseCode)
            // Cancellation is answered directly with status 2, and nothing is passed to
            // PayActionUtil.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                PPLog.d("DHN_GooglePay", "PPPay.GP.onPurchasesUpdated: USER_CANCELED")
                setPayResultEntity(2)
                return
            }
            if (purchases == null) {
                PPLog.w("DHN_GooglePay", "onPurchasesUpdated purchases null")
            } else {
                // Purchases are serialized to JSON only for logging.
                PPLog.i("DHN_GooglePay", "onPurchasesUpdated purchases : " + NBSGsonInstrumentation.toJson(Gson(),purchases))
            }

            // OK and ITEM_ALREADY_OWNED both go to PayActionUtil.onPurchasesUpdated. The buy flag
            // is passed as a literal true regardless of isBuy, and the product id is empty when no
            // request is stored.
            if (((billingResult.responseCode == BillingClient.BillingResponseCode.OK) || ((billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)))) {
                if (googlePayRequestEntity == null) {
                    PPLog.i("DHN_GooglePay", "onPurchasesUpdated googlePayRequestEntity null")
                }
                val productId = googlePayRequestEntity?.productId ?:""
                PayActionUtil.onPurchasesUpdated(
                    billingClient, true, productId,
                    this@GooglePayAction, this@GooglePayAction, this@GooglePayAction, billingResult
                )
            } else {
                // Only codes other than OK, USER_CANCELED and ITEM_ALREADY_OWNED reach here, so
                // setPayResultEntity always maps them to -1, with an empty purchase list.
                setPayResultEntity(PurchasesResult(billingResult, ArrayList()))
            }
        } catch (e: java.lang.Exception) {
            PPLog.e("DHN_GooglePay", "PPPay.GP.Action.onPurchasesUpdated : " + e.message)
            // Status 10006 covers an exception thrown anywhere in this handler, including inside
            // PayActionUtil.onPurchasesUpdated.
            setPayResultEntity(10006)
        }
    }

    /**
     * 消耗或确认传入的购买，列表为空时查询订阅和应用内商品并处理
     */
    fun onConsume(context: Context?, purchaseList: List<Purchase>?) {
        try {
            PPLog.d("DHN_GooglePay", "PPPay.GP.pay onConsume")
            // Builds the client from the given context if none exists yet. The !! makes a null
            // context throw into the outer catch, which only logs.
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(context!!)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build()
            }
            // Captured for the setup callback, which runs later.
            val finalPurchaseList: List<Purchase>? = purchaseList
            // Starts a fresh connection on every call. Results of this method are only logged and
            // never reach the pay callback.
            billingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    PPLog.d("DHN_GooglePay", "PPPay.GP.GP.onBillingServiceDisconnected")
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    try {
                        PPLog.d("DHN_GooglePay", "PPPay.GP.init.onConsume onBillingSetupFinished " + "responseCode = " + billingResult.responseCode + "; responseMessage=" + billingResult.debugMessage)
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            if ((billingClient != null)) {
                                if (finalPurchaseList != null) {
                                    for (purchase in finalPurchaseList) {
                                        // Each purchase has its own try, so one failing token does
                                        // not stop the rest of the list.
                                        try {
                                            // Auto-renewing purchases are acknowledged, and only
                                            // if not already acknowledged; every other purchase is
                                            // consumed. Results return to
                                            // onAcknowledgePurchaseResponse and onConsumeResponse.
                                            if (purchase.isAutoRenewing) { // 订阅型 autoRenewing = true 的话不用走消耗
                                                PPLog.d("DHN_GooglePay", "PPPay.GP.onConsume:[isAutoRenewing]")
                                                if (!purchase.isAcknowledged) { // 未确认的进行确认
                                                    val builder: AcknowledgePurchaseParams.Builder = AcknowledgePurchaseParams.newBuilder()
                                                    builder.setPurchaseToken(purchase.purchaseToken)
                                                    billingClient!!.acknowledgePurchase(builder.build(), this@GooglePayAction)
                                                }
                                            } else {
                                                PPLog.d("DHN_GooglePay", "PPPay.GP.onConsume:[need consumeAsync]")
                                                val builder: ConsumeParams.Builder = ConsumeParams.newBuilder()
                                                builder.setPurchaseToken(purchase.purchaseToken)
                                                billingClient!!.consumeAsync(builder.build(), this@GooglePayAction)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            PPLog.e("DHN_GooglePay", e.message)
                                        }
                                    }
                                } else {
                                    // Only a null list triggers the query for both product types;
                                    // an empty list loops over nothing.
                                    queryAndConsume(null)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        PPLog.e("DHN_GooglePay", e.message)
                    }
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            PPLog.e("DHN_GooglePay", e.message)
        }
    }

    /**
     * 检查是否 有未消耗的商品，并且进行消耗
     */
    private fun queryAndConsume(listener: InitListener?) {
        // Subscriptions are requested before in-app products. Both calls get this object and the
        // given listener, which is null when called from onConsume.
        PayActionUtil.queryAndConsume(
            billingClient, BillingClient.ProductType.SUBS, this@GooglePayAction, this@GooglePayAction, listener
        )
        PayActionUtil.queryAndConsume(
            billingClient, BillingClient.ProductType.INAPP, this@GooglePayAction, this@GooglePayAction, listener
        )
    }

    /**
     * Only logs; consumption results do not change isBuy or reach the pay callback.
     */
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        PPLog.d("DHN_GooglePay", "PPPay.GP.onConsumeResponse[" + billingResult.responseCode + "; purchaseToken=" + purchaseToken + "]")
    }

    /**
     * 已经确认订单
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Only logs the acknowledgement result.
        PPLog.d("DHN_GooglePay", "PPPay.GP.onAcknowledgePurchaseResponse[" + billingResult.responseCode + "]")
    }

    /**
     * 查询购买历史记录
     */
    fun queryRecentPurchaseList(context: Context, itemType: String, needHistory: Boolean) {
        try {
            // Sets up a query-only session. isBuy is cleared so later setup callbacks see no
            // purchase in progress, and initItemType is stored for checkOwned.
            mContext = context
            initItemType = itemType
            isBuy = false
            PPLog.d("DHN_GooglePay", "PPPay.GP.GP.pay queryRecentPurchaseList initItemType:$initItemType needHistory:$needHistory")
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build()
            }
            // Unlike startConnection, a disconnect here is reported to the init listener as a
            // failed init.
            billingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    PPLog.d("DHN_GooglePay", "PPPay.GP queryRecentPurchaseList.onBillingServiceDisconnected")
                    mInitListener?.initResult(false)
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    try {
                        PPLog.d("DHN_GooglePay", "PPPay.GP.GP.queryRecentPurchaseList.onBillingSetupFinished responseCode = "
                                + billingResult.responseCode + "; responseMessage=" + billingResult.debugMessage)
                        // A failed setup is only logged; neither the init listener nor the pay
                        // callback is told.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            mInitListener?.initResult(true)
                            if (billingClient != null) {
                                // Checks both product types through queryAndConsume and passes the
                                // init listener on.
                                queryAndConsume(mInitListener)
                            }
                            // 查询购买历史记录
                            if (needHistory) {
                                PPLog.d("DHN_GooglePay", "PPPay.GP.GP.queryRecentPurchaseList.queryPurchaseHistoryAsync")
                                // History covers in-app products only. The lambda's billingResult
                                // shadows the setup result, so the history query's own result is
                                // the one delivered.
                                billingClient?.queryPurchaseHistoryAsync(PurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()) { billingResult, purchaseHistoryRecordList ->
                                    PPLog.d("DHN_GooglePay", "PPPay.GP.GP.queryRecentPurchaseList.queryPurchaseHistoryAsync success billingResult:$billingResult purchaseHistoryRecordList:$purchaseHistoryRecordList")
                                    purchaseHistoryRecordList?.forEach { purchase ->
                                        PPLog.i("DHN_GooglePay", "PPPay.GP.GP.queryRecentPurchaseList.queryPurchaseHistoryAsync purchase:${purchase as PurchaseHistoryRecord}")
                                    }
                                    try {
                                        // Each history record is rebuilt as a Purchase from its
                                        // original JSON and signature to fit the list
                                        // PurchasesResult holds. A null or empty record list
                                        // yields an empty list.
                                        val list = mutableListOf<Purchase>()
                                        purchaseHistoryRecordList?.let {
                                            if (purchaseHistoryRecordList.isNotEmpty()) {
                                                for (historyRecord in purchaseHistoryRecordList) {
                                                    list.add(Purchase(historyRecord.originalJson, historyRecord.signature))
                                                }
                                            }
                                        }
                                        mInitListener?.queryHistoryPurchase(PurchasesResult(billingResult, list))
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                        PPLog.e("DHN_GooglePay", e.message)
                                    }
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        PPLog.e("DHN_GooglePay", e.message)
                    }
                }
            })
        } catch (e: java.lang.Exception) {
            PPLog.e("DHN_GooglePay", "PPPay.GP queryRecentPurchaseList " + e.message)
            // Exceptions while building or starting the client report status 7, the same code
            // startConnection uses.
            setPayResultEntity(7)
        }
    }

    /**
     * 判断是否可以继续购买
     */
    override fun checkOwned(canContinueBuy: Boolean) {
        PPLog.d("DHN_GooglePay", "PPPay.GP.queryPurchase.OWNED canContinueBuy:$canContinueBuy")
        // Only a subscription can end the purchase here, judged by initItemType rather than the
        // request's item type. For in-app items, or when buying can continue, nothing happens.
        if (BillingClient.ProductType.SUBS == initItemType && !canContinueBuy) {
            setPayResultEntity(4)
            isBuy = false
        }
    }

    fun clear() {
        // Drops references without ending the connection; isBuy and initItemType keep their
        // values. Call unRegisterBroadcast first, because afterwards the client field is null and
        // there is nothing left for it to end.
        googlePayRequestEntity = null
        mInitListener = null
        billingClient = null
        mContext = null
    }

    fun unRegisterBroadcast() {
        // Ends the connection and nulls the client, so the next startConnection, onConsume or
        // queryRecentPurchaseList call builds a new one.
        if (billingClient != null) {
            billingClient!!.endConnection()
            billingClient = null
        }
        PPLog.d("DHN_GooglePay", "PPPay.GP.GP unRegisterBroadcast")
    }

    fun setProductType(initType: String?): GooglePayAction {
        // Returns this so the call can be chained on the instance. The value is read only by
        // checkOwned and is overwritten by queryRecentPurchaseList.
        initItemType = initType
        return this
    }

    /**
     * Holds the one instance, created when the companion is initialized. The private constructor
     * leaves it as the only way to obtain the action.
     */
    companion object {
        const val RC_REQUEST = 10001
        // 支付实例
        val instance = GooglePayAction()
    }

}
