package unnamed

import com.aig.pepper.proto.UserLogin

/** Signs in the account a successful login names: its id, token and type go to [AccountSession]'s store. */
object LoginSuccessHandler {
    fun onLoginSuccess(res: UserLogin.UserLoginRes) {
        res.token.putMmkvValue("userToken")
        res.uid.putMmkvValue("uid")
        res.userType.putMmkvValue("userType")
    }
}
