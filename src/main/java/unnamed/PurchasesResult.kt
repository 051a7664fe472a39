package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * 用于描述购物的结果
 */
data class PurchasesResult(val billingResult:BillingResult,val purchasesList:List<Purchase>)
