/*
 * Turns user data into Android resource ids and strings. Country codes and label ids become
 * resource names resolved at runtime with getIdentifier, while levels and prices are bucketed into
 * fixed ranges. When a resource is missing, lookups fall back to the US flag, the lowercased code
 * or null. appendLanguageParam builds a language query from the system locale.
 */
package unnamed

import android.content.res.Resources
import android.os.Build
import androidx.annotation.StringRes
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.cuteupro.videochat.R
import java.util.Locale

/**
 * User model resources helper class
 *
 */
object UserResHelper {

    /**
     * bg is always set; img is null below level 20 and outside 0..89.
     */
    data class UserLabelData(var bg: Int, var img: Int?)

    fun getCountryFlagRes(code: String?): Int {
        if (code.isNullOrBlank()) return R.mipmap.pp_main_us
        /**
         * Without an application context the US flag is returned.
         */
        val context = BMApplication.context ?: return R.mipmap.pp_main_us

        val lowerCode = code.lowercase(Locale.US)
        return try {
            PPLog.i("printcountry=$lowerCode")
            val resId = context.resources.getIdentifier("pp_main_$lowerCode", "mipmap", context.packageName)
            // getIdentifier returns 0 when the flag is not bundled
            if (resId == 0) R.mipmap.pp_main_us else resId
        } catch (e: Exception) {
            PPLog.e("${lowerCode}国家码返回错误，本地不存在$e")
            R.mipmap.pp_main_us
        }
    }

    fun getCountryName(code: String?): String {
        val lowerCode = code?.lowercase(Locale.US) ?: ""
        var countryName = lowerCode
        val context = AppContextProvider.getAppContext(BMApplication)
        try {
            val resId = context.resources.getIdentifier("country_$lowerCode", "string", context.packageName)
            // An unknown name gives id 0, so getString throws and the lowercased code is kept; for
            // example "FR" returns "fr".
            countryName = context.resources.getString(resId)
        } catch (e: Exception) {
            PPLog.e(e.toString())
        }
        return countryName
    }

    /**
     * 拼接语言参数
     */
    fun appendLanguageParam(gameUrl: String): String {
        // Reads the device's system configuration, not the app's own resources.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            // 低于 Android 7.0 使用旧方法
            Resources.getSystem().configuration.locale
        }

        // An empty language yields an empty string, not the unchanged URL.
        if (locale.language.isEmpty()) {
            return ""
        }

        // 根据语言返回对应国家码
        val country = when (locale.language) {
            "id" -> "ID"
            "tr" -> "TR"
            "pt" -> "BR"
            "vi" -> "VN"
            "ar" -> "EG"
            else -> locale.country
        }
        // Listed languages get a fixed country whatever the locale's region, so pt in Portugal
        // still gives BR; other languages with no region return empty.
        if (country.isEmpty()) {
            return ""
        }
        // Example: a vi locale appends ?_lang=vi-VN to gameUrl.
        return "$gameUrl?_lang=${locale.language}-$country"
    }

    /**
     * get resources string
     */
    fun <T> getStringRes(source: T, @StringRes id :Int): String {
        // BMApplication.context must already be set, otherwise this throws NullPointerException.
        val context = BMApplication.context!!
        return context.resources.getString(id)
    }

    /**
     * 替换时效
     */
    fun formatValidity(validityType: Int = 0, frequencyType: Int = 0, validityCount: Int): String {
        // validityType 1, 2 or 3 picks an hour, day or month string for validityCount; any other
        // type gives an empty string.
        var result =  when(validityType) {
            1 -> formatStringRes(R.string.and_grade_hour, validityCount)
            2 -> formatStringRes(R.string.and_grade_day, validityCount)
            3 -> formatStringRes(R.string.and_grade_month, validityCount)
            else -> ""
        }
        // frequencyType 2 or 3 replaces the validity text, so validityType 2 with frequencyType 3
        // returns only the award-day string.
        result = when(frequencyType){
            2 -> getStringRes(source = UserResHelper, id = R.string.ad_grade_award_month)
            3 -> getStringRes(source = UserResHelper, id = R.string.ad_grade_award_day)
            else -> result
        }
        return result
    }

    /***
     * 获取用户等级标签
     */
    fun getUserLevelLabel(level: Int): UserLabelData {
        // Buckets of ten levels run up to 89. Negatives and 90 or more fall back to the 0..9 badge
        // without a label, so level 95 shows like level 5.
        return when (level) {
            in 0..9 -> UserLabelData(R.mipmap.icon_user_level_0_9, null)
            in 10..19 -> UserLabelData(R.mipmap.icon_user_level_10_19, null)
            in 20..29 -> UserLabelData(R.mipmap.icon_user_level_20_29, R.mipmap.icon_user_level_label_20_29)
            in 30..39 -> UserLabelData(R.mipmap.icon_user_level_30_39, R.mipmap.icon_user_level_label_30_39)
            in 40..49 -> UserLabelData(R.mipmap.icon_user_level_40_49, R.mipmap.icon_user_level_label_40_49)
            in 50..59 -> UserLabelData(R.mipmap.icon_user_level_50_59, R.mipmap.icon_user_level_label_50_59)
            in 60..69 -> UserLabelData(R.mipmap.icon_user_level_60_69, R.mipmap.icon_user_level_label_60_69)
            in 70..79 -> UserLabelData(R.mipmap.icon_user_level_70_79, R.mipmap.icon_user_level_label_70_79)
            in 80..89 -> UserLabelData(R.mipmap.icon_user_level_80_89, R.mipmap.icon_user_level_label_80_89)
            else -> UserLabelData(R.mipmap.icon_user_level_0_9, null)
        }
    }

    /**
     * 根据id查询有对应的文字标签
     */
    fun getLabelText(id: Int): String? {
        val context = AppContextProvider.getAppContext(BMApplication)
        return try {
            // Example: id 7 reads the string label_7; if it is missing, getString throws and null
            // is returned.
            val resId = context.resources.getIdentifier("label_$id", "string", context.packageName)
            context.resources.getString(resId)
        } catch (e: Exception) {
            PPLog.e(e.toString())
            null
        }
    }

    /**
     * 获取钻石档位icon
     */
    fun getDiamondSaleIcon(price: Int): Int {
        // Tiers up to 16999 use com.quavalin.base icons; 17000 and above, and negative prices, use
        // this app's icon_diamond_sale_most.
        val iconId = when (price) {
            in 0..999 -> com.quavalin.base.R.mipmap.icon_diamond_sale_01
            in 1000..1599 -> com.quavalin.base.R.mipmap.icon_diamond_sale_02
            in 1600..6699 -> com.quavalin.base.R.mipmap.icon_diamond_sale_03
            in 6700..16999 -> com.quavalin.base.R.mipmap.icon_diamond_sale_04
            else -> R.mipmap.icon_diamond_sale_most
        }
        return iconId
    }

    /**
     * Values below 2, negatives included, show online; null and 2 or more show offline.
     */
    fun getOnlineStatusIcon(onlineStatus: Int?): Int = if(onlineStatus != null && onlineStatus < 2) R.mipmap.state_online else R.mipmap.state_offline
}
