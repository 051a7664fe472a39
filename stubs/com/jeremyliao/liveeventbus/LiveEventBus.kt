/*
 * Stand-in for LiveEventBus (com.jeremyliao:live-event-bus-x), which no registry here serves:
 * an in-process event bus on LiveData, with the members the app calls.
 */
package com.jeremyliao.liveeventbus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * One channel per key. An observer gets the events posted after it registers, on the main
 * thread, whatever thread posted them.
 */
object LiveEventBus {

    private val channels = HashMap<String, Observable<*>>()

    @JvmStatic
    fun get(key: String): Observable<Any> = get(key, Any::class.java)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Synchronized
    fun <T> get(key: String, type: Class<T>): Observable<T> =
        channels.getOrPut(key) { Observable<T>() } as Observable<T>

    class Observable<T> internal constructor() {
        private val liveData = MutableLiveData<Pair<Int, T>>()
        private var version = 0
        private val wrappers = HashMap<Observer<in T>, Observer<Pair<Int, T>>>()
        private val mainHandler = Handler(Looper.getMainLooper())

        fun post(value: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                liveData.value = ++version to value
            } else {
                mainHandler.post { post(value) }
            }
        }

        fun observe(owner: LifecycleOwner, observer: Observer<in T>) =
            liveData.observe(owner, wrap(observer))

        fun observeForever(observer: Observer<in T>) = liveData.observeForever(wrap(observer))

        fun removeObserver(observer: Observer<in T>) {
            wrappers.remove(observer)?.let { liveData.removeObserver(it) }
        }

        private fun wrap(observer: Observer<in T>): Observer<Pair<Int, T>> {
            val since = version
            return Observer<Pair<Int, T>> { (posted, value) ->
                if (posted > since) observer.onChanged(value)
            }.also { wrappers[observer] = it }
        }
    }
}
