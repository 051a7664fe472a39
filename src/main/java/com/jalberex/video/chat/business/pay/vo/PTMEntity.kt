package com.jalberex.video.chat.business.pay.vo

/**
 * The PTM app's payment of an order, as the order's "other" JSON carries it.
 */
data class PTMEntity(
    val mid: String = "",
    val orderid: String = "",
    val txnToken: String = "",
    val amount: String = "",
)
