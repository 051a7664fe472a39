/*
 * Stores and reads app and per-user settings in MMKV through the getMmkvValue and putMmkvValue
 * extensions, each call giving a default value and, where needed, a store id. Per-user settings
 * pass UserManager.userMmkvId(), so each account has its own values. Calls with no store id use
 * the default store, and a few settings use fixed stores ("config", KEY_ACTIVATE_CODE_FILE,
 * MMKV_STORE_ID) that do not depend on the user. The flags work together in a few places:
 * canShowDiamondDiscountMatch combines three stored and user conditions, and isLiveConfigReady
 * needs both the live and the match config keys.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationManagerCompat
import com.cig.log.PPLog
import com.tencent.mmkv.MMKV
import org.json.JSONArray

@StabilityInferred(parameters = 0)
object AppPreferences {
    /**
     * Store id used only for the service md5 key, kept apart from the per-user stores.
     */
    const val MMKV_STORE_ID = "JALBEREX_NEVER_CLEAR_KEY"
    const val KEY_ACTIVATE_CODE_FILE = "activate_code_file"
    const val KEY_SP_MIGRATED = "app_sp_data_move_to_mmkv"
    const val KEY_ACTIVATE_CODE = "activate_code"
    const val KEY_MATCH_CONFIG_REQUESTED = "HIND_MATCH_CONFIG_REQUESTED"
    const val KEY_RANK_GUIDE_SHOWED = "rank_guide_showed"
    const val KEY_SERVICE_MD5 = "pref_service_st_md5"
    const val KEY_MATCH_TRANSLATE = "matchTranslate"
    const val KEY_MATCH_DIAMOND_PRICE = "match_diamond_price"
    const val KEY_UPLOAD_TIME = "upload_time"
    const val KEY_HIDE_DISCORD_CONFIG_REQUESTED = "hide_discord_config_requested"
    const val KEY_MAIN_DEFAULT_TAB = "main_default_tab"
    /**
     * Used both as the key and as one of the two string values saved under it
     * ("push_permission_on" or "push_permission_off").
     */
    const val KEY_PUSH_PERMISSION_ON = "push_permission_on"
    const val KEY_LAST_REGISTER_BIND_TYPE = "last_register_bind_type"
    const val KEY_SHOW_LIVE_GUIDE = "show_live_guide"

    //礼物黄金显示
    const val KEY_SELECT_GIFT = "SELECT_GIFT"

    //礼物数量显示
    const val KEY_SELECT_GIFT_AMOUNT = "SELECT_GIFT_AMOUNT"

    // 幸运礼物引导弹窗
    const val KEY_LUCK_GIFT_GUIDE = "LUCK_GIFT_GUIDE"

    // 是否礼物引导
    const val KEY_LIVE_GIFT_GUIDE_SHOWN = "live_gift_guide_show"

    // 是否关注引导
    const val KEY_LIVE_FOLLOW_GUIDE_SHOWN = "live_follow_guide_show"

    const val KEY_DIAMOND_DISCOUNT_MATCH_END = "show_diamond_discount_match_end"

    // 展示过钻石优惠见面礼后：优惠倒计时真正结束时为true，购买钻石成功为false
    const val KEY_DIAMOND_DISCOUNT_BROUGHT = "show_diamond_discount_brought"

    const val KEY_HIDE_LIVE_CONFIG_REQUESTED = "hide_live_config_requested"
    const val KEY_HIDE_LIVE_ALL = "hide_live_all"

    const val KEY_SPLASH_BANNER_LIST = "splash_banner_list_data"
    const val KEY_SPLASH_BANNER_LAST_SHOW_ID = "splash_banner_last_show_id" // 上次开屏广告弹窗展示的广告ID

    const val KEY_QUICK_CALL_SHOW = "SWITCH_QUICK_CALL_SHOW"

    const val KEY_IM_GIFT_SHOW = "SWITCH_IM_GIFT_SHOW" // IM快捷打字礼物提示

    const val KEY_LIVE_RANK_SHOW = "SWITCH_LIVE_RANK_SHOW"

    const val KEY_LIVE_HIDE_SPEED_GIFT = "live_hide_speed_gift" // 是否隐藏直播间加速礼物

    /**
     * Read from the fixed "config" store; false until saveSpMigrated(true) has been written.
     */
    fun isSpMigrated(): Boolean {
        return KEY_SP_MIGRATED.getMmkvValue(false, "config")
    }

    fun saveSpMigrated(value: Boolean): Boolean {
        return value.putMmkvValue(KEY_SP_MIGRATED, "config")
    }

    fun saveActivateCode(code: String) {
        code.putMmkvValue(KEY_ACTIVATE_CODE, KEY_ACTIVATE_CODE_FILE)
    }

    fun getActivateCode(): String {
        return KEY_ACTIVATE_CODE.getMmkvValue("", KEY_ACTIVATE_CODE_FILE)
    }

    fun saveMatchConfigRequested(requested: Boolean) {
        requested.putMmkvValue(KEY_MATCH_CONFIG_REQUESTED, UserManager.userMmkvId())
    }

    fun saveLastRegisterBindType(bindType: Int): Boolean {
        return bindType.putMmkvValue(KEY_LAST_REGISTER_BIND_TYPE, UserManager.userMmkvId())
    }

    fun getLastRegisterBindType(): Int {
        return KEY_LAST_REGISTER_BIND_TYPE.getMmkvValue(0, UserManager.userMmkvId())
    }

    /**
     * Returns true only on the call that finds the flag unset, and writes it then, so every later
     * call returns false.
     */
    fun markRankGuideShown(): Boolean {
        val showed = KEY_RANK_GUIDE_SHOWED.getMmkvValue(false)
        if (!showed) {
            true.putMmkvValue(KEY_RANK_GUIDE_SHOWED)
        }
        return !showed
    }

    fun saveDiamondDiscountMatchEnd(ended: Boolean): Boolean {
        return ended.putMmkvValue(KEY_DIAMOND_DISCOUNT_MATCH_END, UserManager.userMmkvId())
    }

    /**
     * Defaults to true, so this stays true for a user until saveMatchConfigRequested(false) is
     * stored.
     */
    fun canShowMatchConfig(): Boolean {
        val requested = KEY_MATCH_CONFIG_REQUESTED.getMmkvValue(true, UserManager.userMmkvId())
        PPLog.i("canShowMatchConfig", "canShowMatchConfig:$requested")
        return requested
    }

    /**
     * All three must hold: high-price user, not brought, and a stored match-end flag of true
     * (default false); e.g. after saveDiamondDiscountMatchEnd(true), a later
     * saveDiamondDiscountBrought(true) turns the result false.
     */
    fun canShowDiamondDiscountMatch() =
        UserManager.isHighPriceUser() && !isDiamondDiscountBrought() && KEY_DIAMOND_DISCOUNT_MATCH_END.getMmkvValue(
            false, UserManager.userMmkvId()
        )

    fun saveServiceMd5(md5: String): Boolean {
        return md5.putMmkvValue(KEY_SERVICE_MD5, MMKV_STORE_ID)
    }

    /**
     * An empty stored string and a missing key both come back as null.
     */
    fun getServiceMd5(): String? {
        return KEY_SERVICE_MD5.getMmkvValue("", MMKV_STORE_ID).ifEmpty { null }
    }

    /**
     * Removes the key from the fixed store only when it exists; it returns nothing either way.
     */
    fun clearServiceMd5() {
        val mkv = MMKV.mmkvWithID(MMKV_STORE_ID)
        if (mkv.containsKey(KEY_SERVICE_MD5)) {
            mkv.remove(KEY_SERVICE_MD5)
        }
    }

    /**
     * Defaults to true; the matching clear method stores false rather than removing the key, so
     * once cleared it reads false for that user.
     */
    fun isSelectGift(): Boolean {
        return KEY_SELECT_GIFT.getMmkvValue(true, UserManager.userMmkvId())
    }

    fun isSelectGiftAmountEnabled(): Boolean {
        return KEY_SELECT_GIFT_AMOUNT.getMmkvValue(true, UserManager.userMmkvId())
    }

    fun clearSelectGift(): Boolean {
        return false.putMmkvValue(KEY_SELECT_GIFT, UserManager.userMmkvId())
    }

    fun clearSelectGiftAmount(): Boolean {
        return false.putMmkvValue(KEY_SELECT_GIFT_AMOUNT, UserManager.userMmkvId())
    }

    fun isQuickCallShown(): Boolean {
        return KEY_QUICK_CALL_SHOW.getMmkvValue(false, UserManager.userMmkvId())
    }

    fun saveQuickCallShow(show: Boolean) {
        show.putMmkvValue(KEY_QUICK_CALL_SHOW, UserManager.userMmkvId())
    }


    fun isLuckGiftGuide(): Boolean {
        return KEY_LUCK_GIFT_GUIDE.getMmkvValue(true, UserManager.userMmkvId())
    }

    fun clearLuckGiftGuide(): Boolean {
        return false.putMmkvValue(KEY_LUCK_GIFT_GUIDE, UserManager.userMmkvId())
    }

    /**
     * Same pattern as the lucky-gift guide: true until the clear method stores false for the
     * current user.
     */
    fun isLiveGiftGuideShown(): Boolean {
        return KEY_LIVE_GIFT_GUIDE_SHOWN.getMmkvValue(true, UserManager.userMmkvId())
    }

    fun clearLiveGiftGuideShown(): Boolean {
        return false.putMmkvValue(KEY_LIVE_GIFT_GUIDE_SHOWN, UserManager.userMmkvId())
    }

    fun isLiveFollowGuideShown(): Boolean {
        return KEY_LIVE_FOLLOW_GUIDE_SHOWN.getMmkvValue(true, UserManager.userMmkvId())
    }

    fun clearLiveFollowGuideShown(): Boolean {
        return false.putMmkvValue(KEY_LIVE_FOLLOW_GUIDE_SHOWN, UserManager.userMmkvId())
    }

    /**
     * Stored value starts empty, so the first call always differs, saves the current state and
     * sends one analytics event; later calls write and track only when the notification permission
     * changes, e.g. "push_permission_on" stored and notifications now off gives a stored and
     * tracked "push_permission_off".
     */
    fun updatePushPermission(context: Context) {
        val lastKey = KEY_PUSH_PERMISSION_ON.getMmkvValue("")
        val newKey = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            "push_permission_on"
        } else {
            "push_permission_off"
        }
        if (lastKey != newKey) {
            newKey.putMmkvValue(KEY_PUSH_PERMISSION_ON)
            Analytics.trackEvent(newKey)
        }
    }

    // 展示过钻石优惠见面礼后，优惠倒计时真正结束时为true
    // 购买钻石成功为false
    fun isDiamondDiscountBrought(): Boolean {
        return KEY_DIAMOND_DISCOUNT_BROUGHT.getMmkvValue(false, UserManager.userMmkvId())
    }

    // 展示过钻石优惠见面礼后，优惠倒计时真正结束时为true
    // 购买钻石成功为false
    fun saveDiamondDiscountBrought(brought: Boolean): Boolean {
        return brought.putMmkvValue(KEY_DIAMOND_DISCOUNT_BROUGHT, UserManager.userMmkvId())
    }

    fun saveShowLiveGuide(isShow: Boolean): Boolean {
        return isShow.putMmkvValue(KEY_SHOW_LIVE_GUIDE, UserManager.userMmkvId())
    }

    // 获取是否显示过直播间的引导界面
    fun isShowLiveGuide(): Boolean {
        return KEY_SHOW_LIVE_GUIDE.getMmkvValue(false, UserManager.userMmkvId())
    }

    /**
     * Default store, not per user; with nothing saved, a high-price user gets 30 and others 20,
     * and any saved price overrides both.
     */
    fun getMatchDiamondPrice() =
        KEY_MATCH_DIAMOND_PRICE.getMmkvValue(if (UserManager.isHighPriceUser()) 30 else 20);

    fun saveMatchDiamondPrice(price: Int): Boolean {
        return price.putMmkvValue(KEY_MATCH_DIAMOND_PRICE)
    }

    fun getUploadTime(): Long {
        return KEY_UPLOAD_TIME.getMmkvValue(0L)
    }

    /**
     * Defaults to the current time in epoch milliseconds; getUploadTime returns 0 when nothing has
     * been saved.
     */
    fun saveUploadTime(time: Long = System.currentTimeMillis()): Boolean {
        return time.putMmkvValue(KEY_UPLOAD_TIME)
    }

    fun saveMatchTranslate(matchTranslate: Boolean): Boolean {
        return matchTranslate.putMmkvValue(KEY_MATCH_TRANSLATE)
    }

    fun isMatchTranslate(): Boolean {
        return KEY_MATCH_TRANSLATE.getMmkvValue(false)
    }

    /**
     * Per-user; with nothing saved, tab 0 when UserManager.isFirstTabDefault() is true, otherwise
     * tab 1.
     */
    fun getMainDefaultTab(): Int {
        return KEY_MAIN_DEFAULT_TAB.getMmkvValue(
            if (UserManager.isFirstTabDefault()) 0 else 1, UserManager.userMmkvId()
        )
    }

    fun saveMainDefaultTab(defaultTab: Int): Boolean {
        return defaultTab.putMmkvValue(KEY_MAIN_DEFAULT_TAB, UserManager.userMmkvId())

    }

    //是否展示过请求隐藏discordPreference
    fun saveHideDiscordConfigRequested(requested: Boolean) {
        requested.putMmkvValue(KEY_HIDE_DISCORD_CONFIG_REQUESTED, UserManager.userMmkvId())
    }


    fun isHideLiveAll(): Boolean {
        return KEY_HIDE_LIVE_ALL.getMmkvValue(false, UserManager.userMmkvId())
    }

    fun saveHideLiveAll(hide: Boolean): Boolean {
        return hide.putMmkvValue(KEY_HIDE_LIVE_ALL, UserManager.userMmkvId())
    }

    fun saveHideLiveConfigRequested(requested: Boolean) {
        requested.putMmkvValue(KEY_HIDE_LIVE_CONFIG_REQUESTED, UserManager.userMmkvId())
    }

    /**
     * The live flag must be stored as true, but the match key only has to exist; e.g.
     * saveMatchConfigRequested(false) plus saveHideLiveConfigRequested(true) still returns true.
     */
    fun isLiveConfigReady(): Boolean {
        val liveRequested = KEY_HIDE_LIVE_CONFIG_REQUESTED.getMmkvValue(false, UserManager.userMmkvId())
        val matchRequested = MMKV.mmkvWithID(UserManager.userMmkvId()).containsKey(KEY_MATCH_CONFIG_REQUESTED)
        return liveRequested && matchRequested
    }

    fun saveLiveRankShow(show: Boolean) {
        show.putMmkvValue(KEY_LIVE_RANK_SHOW, UserManager.userMmkvId())
    }

    fun saveImGiftShow(show: Boolean) {
        show.putMmkvValue(KEY_IM_GIFT_SHOW, UserManager.userMmkvId())
    }


    const val FLAG_DISABLED = false
    const val FLAG_INACTIVE = false
    const val FLAG_OFF = false


    /**
     * These methods return fixed values and read nothing from storage.
     */
    fun isFeatureOn(): Boolean {
        return true
    }

    fun isFeatureOff(): Boolean {
        return false
    }

    fun isFeatureDisabled(): Boolean {
        return false
    }

    fun isFeatureEnabled(): Boolean {
        return true
    }


    /**
     * Literal key in the default store, not per user; 0 when never saved.
     */
    fun getVisitorCount(): Int {
        return "visitor_count".getMmkvValue(0)
    }

    fun saveVisitorCount(visitorCount: Int): Boolean {
        return visitorCount.putMmkvValue("visitor_count")
    }

    /**
     * Nothing saved gives an empty string, and JSONArray rejects it, so both that case and
     * malformed JSON return null through the catch.
     */
    fun getSplashBannerList(): JSONArray? {
        val data = KEY_SPLASH_BANNER_LIST.getMmkvValue("")
        return try {
            JSONArray(data)
        } catch (e: Exception) {
            null
        }
    }

    fun saveSplashBanners(listString: String): Boolean {
        return listString.putMmkvValue(KEY_SPLASH_BANNER_LIST)
    }
    fun saveSplashBannerShownId(id: Long): Boolean {
        return id.putMmkvValue(KEY_SPLASH_BANNER_LAST_SHOW_ID)
    }
    /**
     * -1 means no splash banner id has been saved yet.
     */
    fun getSplashBannerLastShowId(): Long {
        return KEY_SPLASH_BANNER_LAST_SHOW_ID.getMmkvValue(-1L)
    }

    /**
     * Per-user flag, false until saveLiveHideSpeedGift(true) is stored.
     */
    fun isLiveHideSpeedGift(): Boolean {
        return KEY_LIVE_HIDE_SPEED_GIFT.getMmkvValue(false, UserManager.userMmkvId())
    }

    fun saveLiveHideSpeedGift(hide: Boolean) {
        hide.putMmkvValue(KEY_LIVE_HIDE_SPEED_GIFT, UserManager.userMmkvId())
    }
}
