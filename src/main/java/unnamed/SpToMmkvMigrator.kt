/*
 * Copies stored settings from SharedPreferences files into MMKV, one key at a time, until a
 * migrated flag is set. initAndMigrate makes sure MMKV is initialized, checks that flag in
 * AppPreferences and, if it is unset, runs migrateAll on a background coroutine. migrateAll builds
 * one map per preferences file, pairing each key with a typed value, and hands it to copySpToKv.
 * copySpToKv resolves the matching SharedPreferences file and MMKV instance and moves each key
 * through String extension helpers. Only after every map has been copied is the flag set.
 */
package unnamed

import android.util.Log
import com.jalberex.video.chat.BMApplication
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SpToMmkvMigrator {
    fun initAndMigrate() {
        // MMKV must be initialized before defaultMMKV or mmkvWithID can be used; a null or empty
        // root dir means that has not happened yet. With no app context, initialization is
        // skipped.
        if (MMKV.getRootDir().isNullOrEmpty()) {
            if (BMApplication.getAppContext() != null) {
                MMKV.initialize(BMApplication.getAppContext())
            }
        }

        val spMigrated = AppPreferences.isSpMigrated()

        if (!spMigrated) {
            // GlobalScope ties this work to no lifecycle, and this method returns before copying
            // finishes, so code that reads MMKV right afterwards may not see migrated values yet.
            GlobalScope.launch(Dispatchers.IO) {
                migrateAll()
            }
        }
    }

    /**
     * Can be called directly, but then it runs on the caller's thread. Each map's values are
     * passed as the second argument to the read and write helpers, so their Kotlin types matter:
     * 0L and 0 are different values here.
     */
    fun migrateAll() {
        // default preferences
        with(HashMap<String, Any>()) {
            put("uid", 0L)
            put("username", "")
            put("avatar", "")
            put("password", "")
            put("gender", 0)
            put("userToken", "")
            put("country", "")
            put("language", "")
            put("assetDiamond", 0L)
            put("userType", 0L)
            put("showMatch", 0)
            put("checkFace", 0)
            put("autoApply", 0)
            put("noStratege", 0)
            put("setting", "")
            put(
                "is_user_support_vip",
                ""
            )
            put("visitor_count", 0)
            put("timestamp", 0L)
            put("latitude", "0.0")
            put("longitude", "0.0")
            put(
                "lastUpdateSensitiveWordTime",
                0L
            )
            put("main_prompt", false)
            put(
                "matchTranslate",
                false
            )
            put(
                "match_diamond_price",
                20
            )
            put("upload_time", 0L)
            put(
                "float_window_permission_refuse_time",
                0L
            )
            copySpToKv(this, "")
        }

        // per-user preferences
        with(HashMap<String, Any>()) {
            put(
                "can_show_match_rule",
                true
            )
            put(
                "GUIDE_MATCH_MUTE_BUTTON",
                0
            )
            put("DISCOVER_GUIDE", 0)
            put(
                "POST_PIC_PROTO",
                0
            )
            put(
                "SELECT_GIFT_AMOUNT",
                true
            )
            put(
                "live_gift_guide_show",
                true
            )
            put(
                "live_follow_guide_show",
                true
            )
            put("SELECT_GIFT", true)
            put("LUCK_GIFT_GUIDE", true)
            put("show_live_guide", false)
            put(
                "last_register_bind_type",
                0
            )
            put(
                "show_diamond_discount_match_end",
                false
            )
            put(
                "show_diamond_discount_brought",
                false
            )
            put("hide_live_all", false)
            put(
                "main_default_tab",
                0
            )
            put(
                "hide_live_config_requested",
                false
            )

            put(
                "local_develop_user_extra_info",
                ""
            )
            // getUserSpName is evaluated now, so per-user keys are copied only for the file it
            // names at migration time. Keys in any other account's file are not copied.
            copySpToKv(this, AccountSession.getUserSpName())
        }

        // config preferences
        with(HashMap<String, Any>()) {
            put("apps_flyer_id", "")
            put("apps_flyer_json", "")
            put(
                "is_report_failure",
                false
            )
            copySpToKv(this, "config")
        }
        with(HashMap<String, Any>()) {
            put("camera", false)
            put(
                "more_country",
                false
            )
            put("env", "product")
            put(
                "notification",
                false
            )
            put(
                "camera",
                false
            )
            put(
                "http_url_remote",
                ""
            )
            put("translateStatus", 0)
            put(
                "addFriendPrice",
                0
            )
            put(
                "closeFloatGuide",
                0
            )
            put(
                "red_packet_tips",
                0
            )
            put(
                "urlPos",
                0
            )
            put("gps_id", "")
            put(
                "adjust_attribution",
                ""
            )
            put("install_info", "")
            // A second map for the same config file; both calls write into the same MMKV instance.
            copySpToKv(this, "config")
        }

        val neverClearSPName: String = "JALBEREX_NEVER_CLEAR_KEY"
        with(HashMap<String, Any>()) {
            put("pref_service_st_md5", "")
            copySpToKv(this, neverClearSPName)
        }

        val activateCodeSPName: String = "activate_code_file"
        with(HashMap<String, Any>()) {
            put(
                "activate_code",
                ""
            )
            copySpToKv(this, activateCodeSPName)
        }

        val versionUpdateSP: String = "versionUpdate"
        with(HashMap<String, Any>()) {
            put(
                "showUpdate",
                0
            )
            copySpToKv(this, versionUpdateSP)
        }

        with(HashMap<String, Any>()) {
            put("type", 0)
            put("token", "")
            copySpToKv(this, AccountSession.getUserSpName())
        }

        // beauty settings
        with(HashMap<String, Any>()) {
            put(BeautifySettings.SMOOTH_KEY, 76)
            put(BeautifySettings.REDDEN_KEY, 0)
            put(BeautifySettings.WHITEN_KEY, 10)
            put(BeautifySettings.ENLARGE_EYE_KEY, 0)
            put(BeautifySettings.SHRINK_FACE_KEY, 0)
            put(BeautifySettings.SHRINK_JAW_KEY, 0)
            put(BeautifySettings.OPEN_KEY, true)
            copySpToKv(this, AccountSession.getUserSpName())
        }

        // Reached only if every copy above returned normally. If anything throws, the flag stays
        // false and the full migration runs again on the next initAndMigrate, rewriting keys
        // already copied.
        AppPreferences.saveSpMigrated(true)
    }

    // An empty file name means the default SharedPreferences and the default MMKV instance
    fun copySpToKv(data: HashMap<String, Any>, spFileName: String = "") {
        // The defaults are fetched first and replaced when a file name is given, so the
        // SharedPreferences file and the MMKV ID always come from the same name.
        var mmkv = MMKV.defaultMMKV()
        var file = AccountSession.getDefaultPreferences()
        if (spFileName.isNotEmpty()) {
            mmkv = MMKV.mmkvWithID(spFileName)
            file = AccountSession.getPreferences(spFileName)
        }

        // Keys come from a HashMap, so copy order is unspecified. Each key is read from the
        // SharedPreferences file and written to MMKV independently of the others.
        for (k in data.keys) {
            data[k].let {
                val spValue = k.getSharedPrefValue(it, file)
                spValue.putMmkvInstanceValue(k, mmkv)
                k.getMmkvInstanceValue(it, mmkv)
                // Logs the file and key only, never the value.
                Log.i("spToKv", "file:${spFileName}\t key:$k")
            }
        }
    }


}
