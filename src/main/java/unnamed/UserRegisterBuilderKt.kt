/*
 * Guarded by a string check, copies country code and user type from the locally stored account
 * onto the builder, and returns the same builder for chaining.
 */
package unnamed

import com.aig.pepper.proto.UserRegister

/**
 * 本地环境覆盖注册参数
 */
fun UserRegister.UserRegisterReq.Builder.applyLocalDevelopOverrides(): UserRegister.UserRegisterReq.Builder {
    if ("google".contains("localDevelop")) {
        val account = AccountSession.sessionInstance.getLocalInfo()
        account?.let {
            try {
                setCountry(it.getString("code") ?: "")
                // If userType is not numeric, toInt throws and the catch prints it, while the
                // country already set stays.
                setOrganic(it.getString("userType").toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    return this
}
