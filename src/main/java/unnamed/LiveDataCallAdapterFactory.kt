/*
 * Lets Retrofit endpoints return LiveData<ApiResponse<X>> or LiveData<ApiResult2<X>>, and hands
 * the inner X to LiveDataCallAdapter. It returns null for any other return type, so Retrofit moves
 * on to its next adapter factory. It throws when LiveData wraps some other type or an
 * unparameterized one.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.jalberex.video.chat.api.LiveDataCallAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

@StabilityInferred(parameters = 0)
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    /**
     * 用于获取接口的[retrofit2.CallAdapter],用于网络请求返回结果的包装类(liveData)
     */
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        val isLiveData = rawType == LiveData::class.java
        if (!isLiveData) {
            return null
        }

        //实际返回类型
        val bodyType = getParameterUpperBound(
            0,
            returnType as ParameterizedType
        )
        val bodyRawType = getRawType(bodyType)
        if (bodyRawType != ApiResponse::class.java && bodyRawType != ApiResult2::class.java) {
            throw IllegalArgumentException("type must be a resource")
        }


        if (bodyType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }

        // For LiveData<ApiResponse<User>>, bodyType is ApiResponse<User> and realType is User.
        val realType = getParameterUpperBound(0, bodyType)
        return LiveDataCallAdapter<Any>(realType)
    }
}
