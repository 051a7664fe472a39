package com.jalberex.video.chat.api

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import unnamed.ApiEmpty
import unnamed.ApiErrorResponse
import unnamed.ApiFailure
import unnamed.ApiResponse
import unnamed.ApiResult2
import unnamed.AppExecutors
import unnamed.Resource

/**
 * A network-only resource: loading, then the call of [createCall]. A successful body goes through
 * [processResponse] (by default [convert]) on the disk thread and comes back as success; an empty
 * body is success without data; a nonzero server code is success too, its converted body carrying
 * the code for the caller to read; a failed request is an error with its message.
 */
abstract class SNBResource<RequestType, ResultType> @MainThread constructor(
    private val appExecutors: AppExecutors
) {
    private val result = MediatorLiveData<Resource<ResultType>>()
    private var started = false

    @MainThread
    fun asLiveData(): LiveData<Resource<ResultType>> {
        if (!started) {
            started = true
            fetchFromNetwork()
        }
        return result
    }

    @MainThread
    fun load(): LiveData<Resource<ResultType>> = asLiveData()

    private fun fetchFromNetwork() {
        result.value = Resource.loading(null)
        val apiResponse = createCall()
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            when (response) {
                is ApiResponse -> appExecutors.diskIO().execute {
                    val data = processResponse(response)
                    appExecutors.mainThread().execute { result.value = Resource.success(data) }
                }
                is ApiFailure -> appExecutors.diskIO().execute {
                    val data = processResponse(ApiResponse(response.body, response.headers))
                    appExecutors.mainThread().execute { result.value = Resource.success(data) }
                }
                is ApiEmpty -> result.value = Resource.success(null)
                is ApiErrorResponse -> result.value = Resource.error(response.errorMessage, null)
                null -> result.value = Resource.error("unknown error", null)
            }
        }
    }

    @WorkerThread
    protected open fun processResponse(response: ApiResponse<RequestType>): ResultType = convert(response)

    @WorkerThread
    protected open fun convert(response: ApiResponse<RequestType>): ResultType =
        throw UnsupportedOperationException("override convert or processResponse")

    @MainThread
    protected abstract fun createCall(): LiveData<out ApiResult2<RequestType>>
}
