package com.jalberex.video.chat.business.common

import java.util.concurrent.CopyOnWriteArrayList

/** Hands each value it is given to its callbacks and keeps the latest, both until cleared. */
class AutoClearCallBack<T> {
    private val callbacks = CopyOnWriteArrayList<(T) -> Unit>()
    @Volatile
    private var latest: T? = null

    fun callbacks(): List<(T) -> Unit> = callbacks

    fun dispatch(value: T) {
        latest = value
        callbacks.forEach { it(value) }
    }

    fun latest(): T? = latest

    fun clear() {
        callbacks.clear()
        latest = null
    }
}
