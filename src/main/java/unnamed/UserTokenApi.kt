package unnamed

import com.aig.pepper.proto.UserTokenGet

/**
 * Fetches a user token at the user-web token path.
 */
interface UserTokenApi {
    @sa5("user-web/user/token/get")
    fun fetchToken(@ew loginRequest: UserTokenGet.Req) : RetrofitCall<UserTokenGet.Res>
}
