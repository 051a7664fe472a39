/*
 * Turns a Retrofit call into a LiveData of ApiResult2. The request is enqueued only the first time
 * the LiveData gets an active observer. Its response or failure is wrapped by ApiResult2.create
 * and posted with postValue.
 */
package com.jalberex.video.chat.api

import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiResult2

/**
 * Runs the call once, when the LiveData first becomes active, and posts its outcome as an
 * [ApiResult2].
 */
class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResult2<R>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResult2<R>> {
        return object : LiveData<ApiResult2<R>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                // compareAndSet lets only the first activation send the request. Later activations
                // reuse the value already posted, since a Retrofit Call can be enqueued only once.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            postValue(ApiResult2.create(response))
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            postValue(ApiResult2.create(throwable))
                        }
                    })
                }
            }
        }
    }
}
