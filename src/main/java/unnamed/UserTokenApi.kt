/*
 * Retrofit endpoint that posts a token request and returns its response.
 */
package unnamed

import com.aig.pepper.proto.UserTokenGet
import retrofit2.Call
import retrofit2.http.POST

interface UserTokenApi {
    @POST("user-web/user/token/get")
    fun fetchToken(@Body loginRequest: UserTokenGet.Req) : Call<UserTokenGet.Res>
}
