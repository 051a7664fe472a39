package com.quavalin.ppgooglepay.utils

/**
 * Told, before a purchase goes on, whether the product is still owned (false) or may be bought.
 */
interface BuyCheckListener {
    fun checkOwned(canContinueBuy: Boolean)
}
