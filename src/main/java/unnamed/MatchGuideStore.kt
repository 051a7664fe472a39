package unnamed

object MatchGuideStore {

    const val KEY_MATCH_RULE = "can_show_match_rule"
    const val KEY_MATCH_START = "GUIDE_MATCH_START"
    const val KEY_MATCH_HEART_GUIDE = "GUIDE_FOR_MATCH_HEART"
    const val KEY_MATCH_PLAYING_ASK = "GUIDE_MATCH_PLAYING_USER_ASK"
    const val KEY_MATCH_MUTE_BUTTON = "GUIDE_MATCH_MUTE_BUTTON"
    const val KEY_DISCOVER_GUIDE = "DISCOVER_GUIDE"
    const val KEY_POST_PIC_PROTO = "POST_PIC_PROTO"
    const val KEY_RENEW_GIFT_GUIDE = "SHOW_RENEW_GIFT_GUIDE"

    private var discoverGuideEnabled = true

    /**
     * Returns true once. The first call reads 0 and stores 1, the next rereads 1 and caches false.
     * That false then short-circuits for the process, even if the mmkv name changes.
     */
    fun isDiscoverGuideShown(): Boolean {
        if (discoverGuideEnabled) {
            val flag = getMmkvValue(KEY_DISCOVER_GUIDE, 0, AccountSession.getMmkvName()) as Int
            discoverGuideEnabled = (flag == 0)
            putMmkvValue(value = 1, key = KEY_DISCOVER_GUIDE, mmkvName = AccountSession.getMmkvName())
        }
        return discoverGuideEnabled
    }

    fun getBooleanFlag(key: String): Boolean {
        // Preferences are per user id, or "0" with no user; flags read true until clearFlag stores
        // false.
        return AccountSession.getPreferences(AccountSession.getUserId()?.toString() ?: "0").getBoolean(key, true)
    }

    fun clearFlag(key: String) {
        AccountSession.getPreferences(AccountSession.getUserId()?.toString() ?: "0").edit().putBoolean(key, false).apply()
    }

    fun canShowMatchRule(): Boolean {
        return getMmkvValue(KEY_MATCH_RULE, true, AccountSession.getMmkvName()) as Boolean
    }

    /**
     * Each call adds one, so successive calls return false, true, false, and so on: only the
     * second returns true.
     */
    fun incrementMuteCount(): Boolean {
        val count = (getMmkvValue(KEY_MATCH_MUTE_BUTTON, 0, AccountSession.getMmkvName()) as Int) + 1
        putMmkvValue(value = count, key = KEY_MATCH_MUTE_BUTTON, mmkvName = AccountSession.getMmkvName())
        return count == 2
    }

    fun shouldShowRenewGiftGuide(): Boolean {
        return getMmkvValue(KEY_RENEW_GIFT_GUIDE, false, AccountSession.getMmkvName()) as Boolean
    }

    fun isPostPicUnsupported(): Boolean {
        // Unset reads as 0, so this stays true until markPostPicProto stores 1.
        return (getMmkvValue(KEY_POST_PIC_PROTO, 0, AccountSession.getMmkvName()) as Int) == 0
    }

    fun resetMatchRule() {
        putMmkvValue(value = false, key = KEY_MATCH_RULE, mmkvName = AccountSession.getMmkvName())
    }

    fun setRenewGiftGuide() {
        putMmkvValue(value = true, key = KEY_RENEW_GIFT_GUIDE, mmkvName = AccountSession.getMmkvName())
    }

    fun markPostPicProto() {
        putMmkvValue(value = 1, key = KEY_POST_PIC_PROTO, mmkvName = AccountSession.getMmkvName())
    }
}
