/*
 * Runs a recharge purchase from order creation to payment result, keeping all shared state in one
 * object. A caller sets rechargeType and prePayEntity, then calls startPayment. startPayment
 * reports analytics, creates an order through RechargeViewModel and passes the response to
 * handleOrderResponse. That method stores the order in paymentResult and lastOrderId and routes by
 * channel: DKP launches the PTM app, GOOGLE goes to payWithGooglePlay, and any other channel calls
 * jumpWebPage. Outcomes reach the caller through PayStatusCallback, whose default implementation
 * writes payStatus and shows the result screen.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.aig.pepper.proto.MallPayOrder.MallPayOrderResp
import com.aig.pepper.proto.MallPayValidate
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.base.BaseFragment
import com.jalberex.video.chat.business.pay.CheckStandFragment
import com.jalberex.video.chat.business.pay.MemberCenterFragment
import com.jalberex.video.chat.business.pay.vo.PTMEntity
import com.jalberex.video.chat.business.pay.vo.PayTypeEnum
import com.jalberex.video.chat.business.pay.vo.PaymentResultEntity
import com.jalberex.video.chat.business.pay.vo.PrePayEntity
import com.jalberex.video.chat.business.pay.vo.ProductInfoList
import com.jalberex.video.chat.business.recharge.RechargeViewModel
import com.cuteupro.videochat.R
import com.quavalin.googlepayutils.GooglePayUtilsConfig
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Locale

/**
 * 充值支付管理
 * 包括：
 * 1. 管理充值类型（VIP/钻石）
 * 2. 商品信息读取
 * 3. 下单及订单结果处理
 * 4. PTM 与 Google Play 支付
 * 5. 支付相关埋点上报
 */
object RechargePaymentManager {

    /**
     * 充值类型枚举
     * VIP: VIP会员充值
     * DIAMOND: 钻石充值
     */
    enum class RechargeType(val value: String, val requestType: Int) {
        /**
         * requestType matches the literals startPayment passes to createOrder (10 for "vip", 1
         * otherwise), and value is what reportCreateOrder and startPayment compare against.
         */
        VIP("vip", 10),
        DIAMOND("dmd", 1)
    }

    // 钻石订单类型
    val TYPE_NONE = 0
    /**
     * These are ordinary vals rather than constants, and reportCreateOrder uses them as when
     * branches on diamondType; a diamondType outside 0–2 sends no create-order event.
     */
    val TYPE_FIRST = 1
    val TYPE_SECOND = 2

    // 营销活动商品的标记
    val diamondMarketingTag = "diamond_marketing"

    // 商品列表缓存，首次读取时初始化为空表
    var todayProductListCache: Map<String, List<ProductInfoList>>? = null
        get() {
            // A null field is replaced by an empty mutable map on each read, so this getter never
            // returns null, even after a caller assigns null.
            if (field == null) {
                field = emptyMap<String, List<ProductInfoList>>().toMutableMap()
            }
            // Because the stored map is mutable behind a read-only Map type, casting it back is
            // the only way to add entries in place; otherwise a new map must be assigned.
            return field
        }
    
    // 当前充值类型，默认为VIP
    var rechargeType: RechargeType = RechargeType.VIP
    
    // 最近一次下单的订单ID
    var lastOrderId: String = ""
    
    // 支付结果实体，包含支付状态等信息
    var paymentResult: PaymentResultEntity = PaymentResultEntity()
    
    // 预支付实体，包含商品信息和支付配置
    var prePayEntity: PrePayEntity = PrePayEntity()
    
    // 随下单与支付埋点一起上报的计数
    var requestCount = 0

    // 当前钻石订单类型
    var diamondType: Int = 0
    
    // 上次检查时间
    private var lastCheckTime = 0L
    
    // 外部设置的回调
    var retryAction: (() -> Unit)? = null

    /**
     * 获取基础产品信息
     */
    val baseProductChannel get() = prePayEntity.baseProductInfo?.productChannel
    /**
     * Each getter reads prePayEntity again on every access, so assigning a new prePayEntity
     * changes all of them at once, and each yields null while baseProductInfo is null.
     */
    val baseTotalMoney get() = prePayEntity.baseProductInfo?.totalMoney
    val baseAmount get() = prePayEntity.baseProductInfo?.amount
    val baseChannel get() = prePayEntity.baseProductInfo?.channel
    /**
     * configId also serves as the fallback identifier for the client_create_order event when the
     * server returns no order id.
     */
    val configId get() = prePayEntity.configId

    /**
     * 判断是否为VIP充值
     */
    val isVipPayment: Boolean
        get() = rechargeType == RechargeType.VIP

    /**
     * 检查是否超过检查时间（1分钟）
     */
    val isCheckExpired: Boolean
        get() = System.currentTimeMillis() - lastCheckTime > 60000

    /**
     * 获取货币符号
     */
    val baseCurrencySymbol get() = prePayEntity.baseProductInfo?.currencySymbol

    /**
     * 获取商品图片
     */
    val baseImageUrl get() = prePayEntity.baseProductInfo?.img1

    /**
     * 获取商品价格
     */
    val baseMoney get() = prePayEntity.baseProductInfo?.money

    /**
     * 获取格式化的商品价格字符串
     */
    val baseMoneyString get() = prePayEntity.baseProductInfo?.moneyString

    /**
     * 获取商品名称
     */
    val baseProductName get() = prePayEntity.baseProductInfo?.name

    /**
     * 处理支付状态回调
     */
    interface PayStatusCallback {
        /**
         * Called by the default flow only from payWithGooglePlay, after a validated purchase or a
         * non-failure result.
         */
        fun onSuccess()
        fun onFail()
        /**
         * Used for non-Google channels and for DKP orders that were re-created after the PTM app
         * could not be opened.
         */
        fun jumpWebPage(resp: MallPayOrderResp)
    }

    /**
     * 默认的支付状态处理实现
     */
    class DefaultPayStatusCallback : PayStatusCallback {
        /**
         * Mutates the shared paymentResult in place, so the status shown is whatever order
         * handleOrderResponse most recently recorded.
         */
        override fun onSuccess() {
            paymentResult.payStatus = "1"
            CallLauncher.showPayResult(paymentResult)
        }

        /**
         * "2" marks failure, in contrast to "1" for success; both go to the same result screen.
         */
        override fun onFail() {
            paymentResult.payStatus = "2"
            CallLauncher.showPayResult(paymentResult)
        }

        /**
         * Opens the order's h5 field; no check is made here for an empty page address.
         */
        override fun jumpWebPage(res: MallPayOrderResp) {
            CallLauncher.openWebPage(res.h5)
        }
    }

    /**
     * 获取PTM应用版本名称
     * @param context 上下文
     * @return PTM版本号，未安装返回空字符串
     */
    fun getPtmAppVersion(context: Context): String {
        // GET_ACTIVITIES is requested only to confirm the package exists; only versionName is
        // read.
        val pm = context.packageManager
        try {
            val packageInfo = pm.getPackageInfo(
                "net.one97." + KeyProvider.decode(KeyProvider.encodedPackage, "k"),
                PackageManager.GET_ACTIVITIES
            )
            return packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // The missing-app case is logged and falls through to the empty-string return, which
            // launchPtmApp only logs.
            PPLog.e("ptm app not installed")
        }
        // An empty result here is also what compareVersion treats as "greater", returning 1.
        return ""
    }

    /**
     * 报告支付状态
     * @param orderid 订单ID
     * @param statVar2 状态描述
     * @param payCode 支付状态码（0=成功，1=失败）
     */
    fun reportNativePay(orderid: String, statVar2: String, payCode: Int) {
        // payCode is sent in the errCode slot: 0 on success, 1 on failure, duplicate order or
        // error callback.
        Analytics.report(
            "clinet_native_pay",
            orderid,
            statVar2,
            errCode = payCode
        )
    }

    /**
     * 报告充值结果
     * @param statVar3 订单ID或结果码
     */
    fun reportRechargeSuccess(statVar3: String) {
        // "1" marks VIP and "2" any other type. The same event is sent for failures too, with the
        // result code in place of an order id.
        val rechargeType = if (isVipPayment) "1" else "2"
        Analytics.report(
            "recharge_success",
            rechargeType,
            baseChannel,
            statVar3,
            requestCount
        )
    }

    /**
     * 报告创建订单
     * @param requestCount 上报的计数
     */
    fun reportCreateOrder(requestCount: Int) {
        // Compares the string values rather than the enum itself; a VIP order puts requestCount in
        // errCode and the amount in statNum1.
        if (rechargeType.value == RechargeType.VIP.value) {
            Analytics.report(
                "creat_vip_orders",
                statVar2 = baseChannel,
                errCode = requestCount,
                statNum1 = baseAmount
            )
        } else if (rechargeType.value == RechargeType.DIAMOND.value) {
            // Diamond orders put the amount in statNum2, and the subtype decides where
            // requestCount goes: nowhere for TYPE_NONE, statNum1 for TYPE_FIRST, errCode for
            // TYPE_SECOND.
            when (diamondType) {
                TYPE_NONE -> {
                    Analytics.report(
                        "creat_diamond_orders",
                        diamondType.toString(),
                        baseChannel,
                        statNum2 = baseAmount
                    )
                }
                TYPE_FIRST -> {
                    Analytics.report(
                        "creat_diamond_orders",
                        diamondType.toString(),
                        baseChannel,
                        statNum1 = requestCount,
                        statNum2 = baseAmount
                    )
                }
                TYPE_SECOND -> {
                    Analytics.report(
                        "creat_diamond_orders",
                        diamondType.toString(),
                        baseChannel,
                        errCode = requestCount,
                        statNum2 = baseAmount
                    )
                }
            }
        }
    }

    /**
     * 启动PTM支付应用，失败时重新下单
     */
    @Suppress("SpellCheckingInspection")
    fun launchPtmApp(
        vm: RechargeViewModel,
        fragment: BaseFragment,
        mid: String,
        orderid: String,
        txnToken: String,
        amount: String
    ) {
        try {
            // The version is only logged; launching proceeds whether or not the package was found,
            // and a missing app surfaces as ActivityNotFoundException below.
            val ptmVersion = getPtmAppVersion(fragment.requireContext())
            PPLog.e("ptm", "ptmVersion:$ptmVersion")

            val intent = Intent()
            val bundle = Bundle().apply {
                putDouble("nativeSdkForMerchantAmount", amount.toDouble())
                putString("orderid", orderid)
                putString("txnToken", txnToken)
                putString("mid", mid)
            }

            val ptmPackage =
                "net.one97." + KeyProvider.decode(KeyProvider.encodedPackage, "k")

            // An explicit component targets the app's splash activity directly, so no chooser is
            // shown; the class name is built from the same decoded package as ptmPackage.
            val component = ComponentName(
                ptmPackage,
                "net.one97." + KeyProvider.decode(
                    KeyProvider.encodedPackage,
                    "k"
                ) + ".AJRJarvisSplash"
            )

            intent.apply {
                this.component = component
                putExtra("paymentmode", 2)
                putExtra("bill", bundle)
            }

            // The PTM result returns through the fragment's activity-result callback under
            // REQUEST_CODE_PTM, not through PayStatusCallback.
            fragment.startActivityForResult(intent, CheckStandFragment.REQUEST_CODE_PTM)
            Analytics.report("open_ptm_success")
        } catch (e: ActivityNotFoundException) {
            PPLog.e(
                CheckStandFragment.TAG,
                "没有找到PTMAPP---重新下单" + e.message
            )
            // Re-creating with ptmError = true makes handleOrderResponse take the jumpWebPage
            // branch for the new DKP order, so the user is moved to the web page instead of
            // retrying the app.
            startPayment(vm, fragment, true)
            Analytics.report("open_ptm_error")

        } catch (e: Exception) {
            PPLog.e(
                CheckStandFragment.TAG,
                "调起PayOther失败---重新下单" + e.message
            )
            startPayment(vm, fragment, true)
            Analytics.report("open_ptm_error")
        }
    }

    /**
     * 处理订单响应 
     */
    private fun handleOrderResponse(
        fragment: BaseFragment,
        ptmError: Boolean,
        statusCallBack: PayStatusCallback,
        rechargeViewModel: RechargeViewModel,
        fi: Resource<MallPayOrderResp>?
    ) {
        // The fragment handles loading and error display for every state first; the rest runs only
        // for a SUCCESS resource with non-null data.
        fragment.handleResource(fi)

        if (fi?.status == LoadState.SUCCESS) {
            val resp = fi.data
            if (resp != null) {
                // Only code 0 counts as an order; the order id is copied to both paymentResult and
                // lastOrderId before any channel is opened.
                if (resp.code == 0) {
                    with(paymentResult) {
                        orderId = resp.orderId
                        createTime = TimeFormatter.format(System.currentTimeMillis())
                        payMethod = prePayEntity.channel
                    }
                    lastOrderId = resp.orderId

                    when (prePayEntity.channel) {
                        PayTypeEnum.DKP.realName() -> {
                            // Set when this order was itself a retry after a PTM failure, which
                            // sends DKP orders to the web page.
                            if (ptmError) {
                                statusCallBack.jumpWebPage(resp)
                            } else {
                                // resp.other carries the PTM launch parameters as JSON; an empty
                                // string or a parse failure re-creates the order in web-page mode.
                                if (resp.other != "") {
                                    try {
                                        val gson: Gson = Gson()
                                        val ptmEntity =
                                            gson.fromJson(resp.other, PTMEntity::class.java)
                                        PPLog.d(CheckStandFragment.TAG, ptmEntity.toString())
                                        launchPtmApp(
                                            rechargeViewModel,
                                            fragment,
                                            ptmEntity.mid,
                                            ptmEntity.orderid,
                                            ptmEntity.txnToken,
                                            ptmEntity.amount
                                        )
                                    } catch (e: Exception) {
                                        startPayment(rechargeViewModel, fragment, true)
                                    }
                                } else {
                                    startPayment(rechargeViewModel, fragment, true)
                                }
                            }
                        }

                        PayTypeEnum.GOOGLE.realName() -> {
                            payWithGooglePlay(fragment, resp, statusCallBack)
                        }

                        else -> {
                            statusCallBack.jumpWebPage(resp)
                        }
                    }
                } else {
                    // The error toast is posted to the main thread because the code-to-message
                    // lookup needs a context-bound UI call.
                    fragment.appExecutors.mainThread().execute {
                        ResourceProvider.showErrorToast(fragment.context, resp.code)
                    }
                }

                // Sent for every non-null successful response, including non-zero codes; configId
                // stands in when orderId is null or empty.
                Analytics.report(
                    "client_create_order",
                    if (resp.orderId.isNullOrEmpty()) configId else resp.orderId
                )
                PPLog.d(CheckStandFragment.TAG, resp.toString())
            }
        }
    }

    /**
     * 比较版本号大小
     * @param str1 版本1
     * @param str2 版本2
     * @return 如果str1大于str2返回1，等于返回0，小于返回-1；任一为空时返回1
     */
    fun compareVersion(str1: String, str2: String): Int {
        // An empty side counts as greater, so compareVersion("", "1.0") and compareVersion("1.0",
        // "") both return 1.
        if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) {
            return 1
        }
        val versionArr1 = str1.split(".")
        val versionArr2 = str2.split(".")
        var i = 0

        // Skips the leading segments that match as text, ignoring case; i ends at the first
        // differing index or the end of the shorter list.
        while (i < versionArr1.size && i < versionArr2.size && 
               versionArr1[i].equals(versionArr2[i], ignoreCase = true)) {
            i++
        }

        return if (i < versionArr1.size && i < versionArr2.size) {
            // The first differing segments are compared as integers, e.g. "1.2.3" against "1.10"
            // stops at i = 1 and compares 2 with 10, giving -1. A differing segment that is not a
            // number makes Integer.valueOf throw.
            Integer.signum(Integer.valueOf(versionArr1[i]).compareTo(Integer.valueOf(versionArr2[i])))
        } else {
            // All shared segments match, so the longer version wins, e.g. "1.2" against "1.2.0"
            // gives signum(2 - 3) = -1.
            Integer.signum(versionArr1.size - versionArr2.size)
        }
    }

    /**
     * 检查营销活动产品
     * 处理钻石营销活动的特定逻辑
     */
    fun checkMarketingProduct() {
        val entity = prePayEntity.productInfoEntity
        val product = entity?.pList
        // Only the first product's reserve2 is checked, and the flag is only ever set to true
        // here, never cleared.
        if (product?.isNotEmpty() == true) {
            if (product[0].reserve2 == diamondMarketingTag) {
                AppPreferences.saveDiamondDiscountBrought(true)
            }
        }
    }

    /**
     * 发送VIP支付成功事件
     */
    fun postVipSuccessEvent() {
        if (isVipPayment) {
            // Non-VIP payments post nothing, so listeners of this event see only VIP successes.
            LiveEventBus.get<String>("event_name_pay_vip_success").post("success")
        }
    }

    /**
     * 启动支付流程
     * @param vm 充值ViewModel
     * @param fragment 当前页面
     * @param ptmError 是否是PTM支付失败后的调用
     * @param statusCallBack 支付状态回调
     */
    fun startPayment(
        vm: RechargeViewModel,
        fragment: BaseFragment,
        ptmError: Boolean = true,
        statusCallBack: PayStatusCallback = DefaultPayStatusCallback()
    ) {
        // A retry after a PTM failure is reported as ptm_error_order instead of the create-order
        // event, so reportCreateOrder counts only first attempts.
        when {
            ptmError -> Analytics.report("ptm_error_order")
            else -> reportCreateOrder(requestCount)
        }

        // These display fields fall back to "" when baseProductInfo is absent, so the result
        // screen never receives null.
        with(paymentResult) {
            payCurrency = baseCurrencySymbol ?: ""
            productDescription = baseProductName ?: ""
            payMoney = baseTotalMoney ?: ""
            payIcon = baseImageUrl ?: ""
        }

        // The channel event uses "1" for VIP and "2" for diamond; any other type sends nothing.
        when (rechargeType.value) {
            RechargeType.VIP.value -> {
                Analytics.report(
                    "payment_channel_pay", "1",
                    prePayEntity.channel,
                    errCode = requestCount
                )
            }
            RechargeType.DIAMOND.value -> {
                Analytics.report(
                    "payment_channel_pay", "2",
                    prePayEntity.channel,
                    errCode = requestCount
                )
            }
        }

        // Each call observes a fresh LiveData with the fragment as lifecycle owner, so the
        // response is handled only while the fragment is active.
        vm.createOrder(
            channelId = prePayEntity.configId,
            payType = prePayEntity.channel,
            requestType = if (rechargeType.value == "vip") 10 else 1,
            isEntrance = ptmError
        ).observe(fragment) { fi ->
            handleOrderResponse(
                fragment,
                ptmError,
                statusCallBack,
                vm,
                fi
            )
        }
    }
    
    /**
     * 使用Google Play进行支付
     * @param fragment 当前页面
     * @param response 支付订单响应
     * @param statusCallBack 支付状态回调
     */
    fun payWithGooglePlay(
        fragment: BaseFragment,
        response: MallPayOrderResp,
        statusCallBack: PayStatusCallback = DefaultPayStatusCallback()
    ) {
        // Loading is dismissed before the purchase sheet opens; the callbacks below call
        // hideLoading only if the activity is still alive.
        fragment.appExecutors.mainThread().execute { fragment.dismissLoading() }

        // VIP products are bought as "subs" subscriptions and all others as one-time "inapp"
        // purchases, with config4 as the product reference.
        GooglePayUtilsConfig.get().payGoogle(
            fragment,
            response.config4,
            response.orderId,
            if (isVipPayment) "subs" else "inapp",
            { result: Int, parseSuccess: Boolean, validateResp: MallPayValidate.MallPayValidateResp? ->
                fragment.appExecutors.mainThread().execute {
                    if (fragment.activity != null && !fragment.requireActivity().isFinishing) {
                        fragment.hideLoading()
                    }
                    // Success requires both result 0 and a validation response; only then are
                    // member data refreshed, user info updated and the receipt event sent.
                    if (result == 0) { //支付成功
                        if (validateResp != null) {
                            MemberCenterFragment.refreshLiveData.value = "refresh"
                            statusCallBack.onSuccess()
                            Toast.makeText(
                                BMApplication.context!!,
                                R.string.recharge_success,
                                Toast.LENGTH_SHORT
                            ).show()
                            GooglePayUtilsConfig.get().updateUserInfo(fragment)
                            reportRechargeSuccess(response.orderId)
                            reportNativePay(response.orderId, "支付成功", 0)
                            Analytics.report(
                                "clinet_receipt_validate",
                                response.orderId,
                                errCode = result
                            )
                        }
                    } else if (result == -1 && !parseSuccess) {
                        Toast.makeText(
                            BMApplication.context!!,
                            R.string.recharge_fail,
                            Toast.LENGTH_SHORT
                        ).show()
                        statusCallBack.onFail()
                        reportRechargeSuccess(result.toString())
                        reportNativePay(response.orderId, "支付失败", 1)
                    } else if (result == 4 && !parseSuccess) {//订单重复
                        // A duplicate order is reported but calls neither onSuccess nor onFail, so
                        // the result screen is not shown.
                        reportRechargeSuccess(result.toString())
                        reportNativePay(response.orderId, "订单重复", 1)
                    } else if (result == 2 && !parseSuccess) {//支付取消
                        // A cancel only shows a toast; no callback or analytics event runs.
                        Toast.makeText(
                            BMApplication.context!!,
                            R.string.recharge_cancel,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        PPLog.d("支付${if (parseSuccess) "成功" else "失败"}：$result")
                        // For example, result 2 with parseSuccess true logs "成功", reports the
                        // order id as a success, shows the error toast for code 2 and calls
                        // onSuccess.
                        if (parseSuccess) {
                            reportRechargeSuccess(response.orderId)
                            ResourceProvider.showErrorToast(fragment.context, result)
                            statusCallBack.onSuccess()
                        } else {
                            // Code 10998 gets a longer toast asking for a store update and, unlike
                            // other failures, is not reported as a recharge result.
                            if (result == 10998) {
                                Toast.makeText(
                                    BMApplication.context!!,
                                    R.string.upgrade_googleplay,
                                    Toast.LENGTH_LONG
                                ).show()
                                statusCallBack.onFail()
                            } else {
                                Toast.makeText(
                                    BMApplication.context!!,
                                    R.string.recharge_fail,
                                    Toast.LENGTH_SHORT
                                ).show()
                                reportRechargeSuccess(result.toString())
                                statusCallBack.onFail()
                            }

                        }
                        // The receipt event is sent for every result that reaches the final else,
                        // whether it succeeded or failed.
                        Analytics.report(
                            "clinet_receipt_validate",
                            response.orderId,
                            errCode = result
                        )
                    }
                }
            },
            { e: Exception?, payStatus: Boolean ->
                fragment.appExecutors.mainThread().execute {
                    // The application context is null-checked here, unlike the success callback,
                    // so a missing context skips only the toast and onFail still runs.
                    val app = BMApplication.context
                    if (app != null) {
                        Toast.makeText(
                            app,
                            app.resources?.getString(R.string.recharge_fail) ?: "",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    statusCallBack.onFail()
                }
                // Logging and the failure report run on the calling thread, not inside the
                // main-thread block.
                PPLog.e("payFail:$payStatus ${e}")
                reportNativePay(response.orderId, "支付失败", 1)

             })
     
    }

    /**
     * 根据货币代码获取货币符号
     * @param code 货币代码（如 USD）
     * @return 货币符号（如 $），未知代码返回空字符串
     */
    fun getCurrencySymbolForCode(code: String): String {
        // Matching uses Locale.ROOT, so "usd" and "USD" both give "$" whatever the device locale;
        // unknown codes give "".
        return when (code.uppercase(Locale.ROOT)) {
            "USD" -> "$"          // 美元
            "EUR" -> "€"          // 欧元
            "AUD" -> "A$"         // 澳元
            "NZD" -> "NZ$"        // 新西兰元
            "THB" -> "฿"          // 泰铢
            "SAR" -> "SAR"        // 沙特里亚尔
            "KWD" -> "KWD"        // 科威特第纳尔
            "KRW" -> "W"          // 韩元
            "JPY" -> "¥"          // 日元
            "GBP" -> "GBP"        // 英镑
            "CAD" -> "C$"         // 加元
            "BRL" -> "R$"         // 巴西雷亚尔
            "RUB" -> "₽"          // 俄罗斯卢布
            "INR" -> "₹"          // 印度卢比
            "TWD" -> "NT$"        // 新台币
            "CNY" -> "￥"         // 人民币
            "HKD" -> "HK$"        // 港币
            "MOP" -> "MOP$"       // 澳门币
            "ZAR" -> "R"          // 南非兰特
            "EGP" -> "￡"         // 埃及镑
            "SGD" -> "S$"         // 新加坡元
            "VND" -> "₫"          // 越南盾
            "PKR" -> "RS"         // 巴基斯坦卢比
            "TRY" -> "₺"          // 土耳其里拉
            else -> ""
        }
    }

    /**
     * 记录检查时间
     * 更新最后检查时间为当前时间
     */
    fun recordCheckTime() {
        // Resets the one-minute window, so isCheckExpired stays false for the next 60000 ms. Until
        // the first call it is true, because lastCheckTime starts at 0.
        lastCheckTime = System.currentTimeMillis()
    }

}
