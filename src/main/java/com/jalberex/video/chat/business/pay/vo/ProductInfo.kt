package com.jalberex.video.chat.business.pay.vo

/**
 * One product of a pay config: its config id and channel, its price (money, its text moneyString,
 * the total to pay totalMoney, in currencySymbol), what it gives (amount), its name and picture;
 * reserve2 tags a marketing product.
 */
class ProductInfo(
    var configId: String? = null,
    var channel: String? = null,
    var productChannel: String? = null,
    var name: String? = null,
    var img1: String? = null,
    var money: String? = null,
    var moneyString: String? = null,
    var totalMoney: String? = null,
    var currencySymbol: String? = null,
    var amount: Int? = null,
    var reserve2: String? = null,
)
