package com.jalberex.video.chat.business.pay.vo

/**
 * The products offered together (the discount dialog's offer, a checkout's list).
 */
class ProductInfoList(var pList: List<ProductInfo>? = null)
