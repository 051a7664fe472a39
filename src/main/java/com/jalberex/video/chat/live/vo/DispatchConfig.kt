package com.jalberex.video.chat.live.vo

/**
 * How a dispatcher hands on its messages: it looks at its cache every [interval] ms, takes fewer
 * than [size] messages at a time, and hands each batch on [dispatchInterval] ms after the look.
 */
data class DispatchConfig(val interval: Long, val size: Int, val dispatchInterval: Long) {
    companion object {
        fun createDefault() = DispatchConfig(interval = 100, size = 5, dispatchInterval = 300)
    }
}
