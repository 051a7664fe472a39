package com.jalberex.video.chat.business.recommend.vo

/** A country of the discover page's list: its code (null: all countries), name and flag. */
data class DiscoverCountryEntity(val code: String?, val name: String, val flagRes: Int)
