package unnamed

import com.aig.pepper.proto.UserProfileInfo

// TEMPORARY, until the session/storage branch lands: only the members of AppConfig and
// AccountSession that the network layer and MineRepository use. The integrator deletes this file
// when AppConfig.kt and the real AccountSession come into the build (they must hold these members).

object AppConfig {
    var requestTimeout = 10
    var apiHosts: ArrayList<String> = arrayListOf(
        "https://api.bravo.example/" ,
        "https://api.charlie.example/" ,
        "https://api.delta.example/",
    )
    var channelName = ""
}

object AccountSession {
    private var profile: UserProfileInfo.UserProfile? = null
    private var diamond = 0L
    private var vipSupportInfo = ""

    fun currentUid(): Long = profile?.uid ?: 0L

    fun updateProfile(profile: UserProfileInfo.UserProfile) {
        this.profile = profile
    }

    fun updateDiamond(diamond: Long) {
        this.diamond = diamond
    }

    fun setVipSupportInfo(json: String) {
        vipSupportInfo = json
    }
}
