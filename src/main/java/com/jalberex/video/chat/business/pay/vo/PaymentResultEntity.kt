package com.jalberex.video.chat.business.pay.vo

/**
 * The result of a payment as the pay-result page shows it; payStatus "1" paid, "2" failed.
 */
class PaymentResultEntity {
    var payStatus: String = ""
    var orderId: String = ""
    var createTime: String = ""
    var payMethod: String? = null
    var payCurrency: String = ""
    var productDescription: String = ""
    var payMoney: String = ""
    var payIcon: String = ""
}
