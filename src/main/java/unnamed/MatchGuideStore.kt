/*
 * Keeps per-user guide and prompt flags, mostly in MMKV under the session's store name, while two
 * methods use per-user shared preferences instead. Each flag is a key constant that is read with a
 * default and written back through extension helpers.
 */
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
     * Reads the stored flag while the guide is still enabled, then writes 1. The first call with
     * an unset flag returns true, and later calls, even after a restart, return false.
     */
    fun isDiscoverGuideShown(): Boolean {
        if (discoverGuideEnabled) {
            val flag = KEY_DISCOVER_GUIDE.getMmkvValue(0, AccountSession.getMmkvName()) as Int
            discoverGuideEnabled = (flag == 0)
            1.putMmkvValue(KEY_DISCOVER_GUIDE, AccountSession.getMmkvName())
        }
        return discoverGuideEnabled
    }

    fun getBooleanFlag(key: String): Boolean {
        // The preferences are named by user ID, or "0" when there is none. Unset keys read as true
        // until clearFlag stores false.
        return AccountSession.getPreferences(AccountSession.getUserId()?.toString() ?: "0").getBoolean(key, true)
    }

    fun clearFlag(key: String) {
        AccountSession.getPreferences(AccountSession.getUserId()?.toString() ?: "0").edit().putBoolean(key, false).apply()
    }

    fun canShowMatchRule(): Boolean {
        return KEY_MATCH_RULE.getMmkvValue(true, AccountSession.getMmkvName()) as Boolean
    }

    fun incrementMuteCount(): Boolean {
        val count = (KEY_MATCH_MUTE_BUTTON.getMmkvValue(0, AccountSession.getMmkvName()) as Int) + 1
        count.putMmkvValue(KEY_MATCH_MUTE_BUTTON, AccountSession.getMmkvName())
        // Returns true only when this call brings the stored count to exactly 2, which is the
        // second press.
        return count == 2
    }

    fun shouldShowRenewGiftGuide(): Boolean {
        return KEY_RENEW_GIFT_GUIDE.getMmkvValue(false, AccountSession.getMmkvName()) as Boolean
    }

    fun isPostPicUnsupported(): Boolean {
        return (KEY_POST_PIC_PROTO.getMmkvValue(0, AccountSession.getMmkvName()) as Int) == 0
    }

    fun resetMatchRule() {
        false.putMmkvValue(KEY_MATCH_RULE, AccountSession.getMmkvName())
    }

    fun setRenewGiftGuide() {
        true.putMmkvValue(KEY_RENEW_GIFT_GUIDE, AccountSession.getMmkvName())
    }

    fun markPostPicProto() {
        1.putMmkvValue(KEY_POST_PIC_PROTO, AccountSession.getMmkvName())
    }
}
