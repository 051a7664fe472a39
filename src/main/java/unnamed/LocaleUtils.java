/*
 * Maps the device's system locale onto a fixed table of supported languages and records the chosen
 * language tag. The static block fills LANGUAGE_INFOS once, tying each tag to a Locale, a URL
 * suffix and a string resource. resolveSupportedLocale picks a supported Locale, sending Chinese
 * ones through toChineseLocale, and findMatchingLanguageTag turns that Locale into a tag.
 * applyLocale stores the tag for a given locale in ImSettings.languageTag, and small helpers
 * report whether the stored tag is right to left or Chinese and whether the resolved system
 * language is Arabic.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.cig.log.PPLog;
import com.quavalin.base.R;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

public class LocaleUtils {
    public static final String REGION_TW = "TW";
    public static final String REGION_HK = "HK";
    public static final String REGION_CN = "CN";
    public static final String REGION_US = "US";
    public static final String REGION_VN = "VN";
    public static final String REGION_JP = "JP";
    public static final String REGION_MO = "MO";
    public static final String REGION_MY = "MY";
    public static final String REGION_ID = "ID";
    public static final String REGION_SG = "SG";
    public static final String REGION_KR = "KR";
    public static final String REGION_TH = "TH";
    public static final String REGION_TR = "TR";
    public static final String REGION_ES = "ES";
    public static final String REGION_MYC = "MYC";
    public static final String REGION_MYNC = "MYNC";
    public static final String LANG_AUTO = "auto";
    public static final String LANG_ZH_CN = "zh-CN"; // 简体中文
    public static final String LANG_ZH_TW = "zh-TW"; // 繁体中文
    public static final String LANG_ZH_HK = "zh-HK"; // 繁体中文香港
    public static final String LANG_EN_US = "en-US"; // 美式英语
    public static final String LANG_JA_JP = "ja-JP";//日式日语
    public static final String LANG_AR_EG = "ar-EG";//阿拉伯语
    public static final String LANG_VI_VN = "vi-VN";//越南语
    public static final String LANG_FR_FR = "fr-FR";//法语
    public static final String LANG_RU_RU = "ru-RU";//俄语
    public static final String LANG_ID_ID = "id-ID";//印度尼西亚语
    public static final String LANG_PT_PT = "pt-PT";//葡萄牙语
    public static final String LANG_KO_KR = "ko-KR";//韩语
    public static final String LANG_ES_ES = "es-ES";//西班牙语
    public static final String LANG_MS_MY = "ms-MY";//马来西亚语
    public static final String LANG_TH_TH = "th-TH";//泰语
    public static final String LANG_TR_TR = "tr-TR";//土耳其语
    public static final String LANG_TA_IN = "ta-IN";//泰米尔语
    public static final String LANG_TE_IN = "te-IN";//泰卢固语
    public static final String LANG_BN_IN = "bn-IN";//孟加拉语
    public static final String LANG_GU_IN = "gu-IN";//印度古吉拉特语
    public static final String LANG_MR_IN = "mr-IN";//马拉地语
    public static final String LANG_HI_IN = "hi-IN";//印地语
    public static final String LANG_UR_IN = "ur-IN";//乌尔都语
    public static final String LANG_DE_DE = "de-DE";//德语
    public static final String LANG_EN_AR = "en-AR";

    /**
     * Holds every key of LANGUAGE_INFOS plus LANG_AUTO in first place. LANG_AUTO has no table
     * entry, and LANG_EN_AR is in neither the array nor the table. The array is not final, so its
     * reference can be reassigned.
     */
    public static String[] SUPPORTED_LANGUAGE_TAGS = {LANG_AUTO, LANG_ZH_CN, LANG_ZH_TW, LANG_ZH_HK,
            LANG_EN_US, LANG_JA_JP,LANG_AR_EG,LANG_VI_VN,LANG_FR_FR,LANG_RU_RU,LANG_ID_ID,LANG_PT_PT,
            LANG_KO_KR,LANG_ES_ES,LANG_MS_MY,LANG_TH_TH,LANG_TR_TR,LANG_TA_IN,LANG_TE_IN,LANG_BN_IN,
            LANG_GU_IN,LANG_MR_IN,LANG_HI_IN,LANG_UR_IN, LANG_DE_DE};
    /**
     * The lookup loops below give the same result in any iteration order. No two entries share a
     * Locale, and apart from the three Chinese entries no two share a language code.
     */
    public static final Map<String, LanguageInfo> LANGUAGE_INFOS = new ArrayMap<>();

    static {
        // URL suffixes are not unique. zh-TW and zh-HK share "_tw", and en-US shares "_en" with
        // every language from French onward. Only zh-CN, ja-JP, ar-EG and vi-VN have a suffix of
        // their own.
        LANGUAGE_INFOS.put(LANG_ZH_CN, new LanguageInfo.Builder()
                .withUrlSuffix("")
                .withLocale(Locale.SIMPLIFIED_CHINESE)
                .setLanguageResIdValue(R.string.languange_cn)
                .getInfo());
        // Locale.TRADITIONAL_CHINESE equals new Locale("zh", "TW"), and Locale.SIMPLIFIED_CHINESE
        // is zh_CN. The Locales that toChineseLocale returns therefore match these entries
        // exactly.
        LANGUAGE_INFOS.put(LANG_ZH_TW, new LanguageInfo.Builder()
                .withUrlSuffix("_tw")
                .withLocale(Locale.TRADITIONAL_CHINESE)
                .setLanguageResIdValue(R.string.languange_cn_tr)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_ZH_HK, new LanguageInfo.Builder()
                .withUrlSuffix("_tw")
                .withLocale(new Locale("zh", "HK"))
                .setLanguageResIdValue(R.string.languange_cn_tr_hk)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_EN_US, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(Locale.US)
                .setLanguageResIdValue(R.string.languange_en)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_JA_JP, new LanguageInfo.Builder()
                .withUrlSuffix("_ja")
                .withLocale(Locale.JAPAN)
                .setLanguageResIdValue(R.string.languange_ja)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_AR_EG, new LanguageInfo.Builder()
                .withUrlSuffix("_arab")
                .withLocale(new Locale("ar", "EG"))
                .setLanguageResIdValue(R.string.languange_ar)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_VI_VN, new LanguageInfo.Builder()
                .withUrlSuffix("_vn")
                .withLocale(new Locale("vi", "VN"))
                .setLanguageResIdValue(R.string.languange_vn)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_FR_FR, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("fr", "FR"))
                .setLanguageResIdValue(R.string.languange_fr)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_RU_RU, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("ru", "RU"))
                .setLanguageResIdValue(R.string.languange_ru)
                .getInfo());
        // The Indonesian entry carries language code "in", so language matching compares a system
        // locale's getLanguage() against "in".
        LANGUAGE_INFOS.put(LANG_ID_ID, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("in", "ID"))
                .setLanguageResIdValue(R.string.languange_in)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_PT_PT, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("pt", "PT"))
                .setLanguageResIdValue(R.string.languange_pt)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_KO_KR, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("ko", "KR"))
                .setLanguageResIdValue(R.string.languange_ko)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_ES_ES, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("es", "ES"))
                .setLanguageResIdValue(R.string.languange_es)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_MS_MY, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("ms", "MY"))
                .setLanguageResIdValue(R.string.languange_my)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_TH_TH, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("th", "TH"))
                .setLanguageResIdValue(R.string.languange_th)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_TR_TR, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("tr", "TR"))
                .setLanguageResIdValue(R.string.languange_tr)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_TA_IN, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("ta", "IN"))
                .setLanguageResIdValue(R.string.languange_in_ta)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_TE_IN, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("te", "IN"))
                .setLanguageResIdValue(R.string.languange_in_te)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_BN_IN, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("bn", "IN"))
                .setLanguageResIdValue(R.string.languange_in_bn)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_GU_IN, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("gu", "IN"))
                .setLanguageResIdValue(R.string.languange_in_gu)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_MR_IN, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("mr", "IN"))
                .setLanguageResIdValue(R.string.languange_in_mr)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_HI_IN, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("hi", "IN"))
                .setLanguageResIdValue(R.string.languange_in_hi)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_UR_IN, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("ur", "IN"))
                .setLanguageResIdValue(R.string.languange_in_ur)
                .getInfo());
        LANGUAGE_INFOS.put(LANG_DE_DE, new LanguageInfo.Builder()
                .withUrlSuffix("_en")
                .withLocale(new Locale("de", "DE"))
                .setLanguageResIdValue(R.string.languange_de_de)
                .getInfo());
    }

    /**
     * Converts the resolved system locale into a table key. A Chinese Locale must equal a table
     * Locale exactly (language, country and script), and any other Locale matches on language
     * alone. For example, a system locale of fr_CA resolves to fr_FR, which yields "fr-FR", and
     * zh_Hant_MO resolves to zh_TW, which yields "zh-TW".
     */
    public static String findMatchingLanguageTag() {
        final Locale systemLocale = resolveSupportedLocale();
        for (Map.Entry<String, LanguageInfo> infoEntry : LANGUAGE_INFOS.entrySet()) {
            if ("zh".equalsIgnoreCase(systemLocale.getLanguage())) {
                if (infoEntry.getValue().getLocale().equals(systemLocale)) {
                    return infoEntry.getKey();
                }
            } else {
                if (infoEntry.getValue().getLocale().getLanguage().equals(systemLocale.getLanguage())) {
                    return infoEntry.getKey();
                }
            }
        }
        return LANG_EN_US; //默认英文
    }


    public static Locale resolveSupportedLocale() {
        Locale supportedLocale = Locale.US;
        // Reads the device-wide configuration from Resources.getSystem() rather than an app
        // context, so a language set only inside the app does not change the result.
        Configuration configuration = Resources.getSystem().getConfiguration();
        Locale systemLocale;
        // From Android N onward the first locale in the preference list is used; older releases
        // expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            systemLocale = configuration.getLocales().get(0);
        } else {
            systemLocale = configuration.locale;
        }
        if (systemLocale == null) {
            // A missing system locale is treated as Simplified Chinese, which then goes through
            // toChineseLocale and comes back as zh_CN.
            systemLocale = Locale.SIMPLIFIED_CHINESE;
        }
        if (systemLocale.getLanguage().equalsIgnoreCase("zh")) {
            // 中文按脚本和地区单独处理
            return toChineseLocale(systemLocale);
        } else {
            // trim off region info
            boolean find = false;
            // Takes the first entry whose language matches, so de_AT gives de_DE and pt_BR gives
            // pt_PT. A language with no entry, such as sw_KE, keeps the Locale.US default.
            for (Map.Entry<String, LanguageInfo> infoEntry : LANGUAGE_INFOS.entrySet()) {
                if (systemLocale.getLanguage().equals(infoEntry.getValue().getLocale().getLanguage())) {
                    supportedLocale = infoEntry.getValue().getLocale();
                    find = true;
                    break;
                }
            }
            if (!find) {
                supportedLocale = Locale.US;
            }
        }
        return supportedLocale;

    }

    /**
     * 将中文系统语言映射为支持的中文 Locale
     */
    public static Locale toChineseLocale(Locale systemLocale) {
        // The script decides first. Hans always gives zh_CN; Hant gives zh_HK for Hong Kong and
        // zh_TW for any other country or none. Without a script, only HK and TW keep their region,
        // and anything else, such as zh_SG or a plain zh_MO, becomes zh_CN. A null argument throws
        // NullPointerException at getScript(); the catch logs it and the method falls through to
        // the zh_CN default below.
        try {
            if (!TextUtils.isEmpty(systemLocale.getScript()) && systemLocale.getScript().equals("Hans")) {
                return Locale.SIMPLIFIED_CHINESE;
            } else if (!TextUtils.isEmpty(systemLocale.getScript()) && systemLocale.getScript().equals("Hant")) {
                // zh-MO also 繁体中文
                if (systemLocale.getCountry().equals("HK")) {
                    return new Locale("zh", "HK");
                } else {
                    return new Locale("zh", "TW");
                }
            } else {
                if (systemLocale.getCountry().equals("HK")) {
                    return new Locale("zh", "HK");
                } else if (systemLocale.getCountry().equals("TW")) {
                    return new Locale("zh", "TW");
                } else {
                    return Locale.SIMPLIFIED_CHINESE;
                }
            }
        } catch (Exception e) {
            PPLog.e(e.toString());
        }
        return Locale.SIMPLIFIED_CHINESE;
    }


    public static boolean isRtlLanguage() {
        // Reads the stored tag from ImSettings, not the system locale. Only ar-EG and ur-IN count
        // as right to left, so a null or unrecognised tag gives false.
        final String languageCode = ImSettings.INSTANCE.getLanguageTag();
        return LANG_AR_EG.equals(languageCode) || LANG_UR_IN.equals(languageCode);
    }

    public static boolean isChineseTag(String tag) {
        // Compares exactly against the three Chinese tags. A null tag gives false because equals
        // is called on the constants.
        return LANG_ZH_CN.equals(tag) || LANG_ZH_TW.equals(tag) || LANG_ZH_HK.equals(tag);
    }


    public static void applyLocale(Locale systemLocale) {
        // Uses the same matching as findMatchingLanguageTag, but on the given locale without
        // normalising it, and writes the tag to ImSettings.languageTag instead of returning it.
        // zh_CN stores "zh-CN", while zh_SG or zh_Hans_CN equal no table Locale and store "en-US".
        // A non-Chinese locale matches on language, so es_MX stores "es-ES".
        if (systemLocale == null) {
            throw new IllegalArgumentException("locale 不能为空");
        }
        for (Map.Entry<String, LanguageInfo> infoEntry : LANGUAGE_INFOS.entrySet()) {
            if ("zh".equalsIgnoreCase(systemLocale.getLanguage())) {
                if (infoEntry.getValue().getLocale().equals(systemLocale)) {
                    ImSettings.languageTag = infoEntry.getKey();
                    return;
                }
            } else {
                if (infoEntry.getValue().getLocale().getLanguage().equals(systemLocale.getLanguage())) {
                    ImSettings.languageTag = infoEntry.getKey();
                    return;
                }
            }
        }
        ImSettings.languageTag = LANG_EN_US; //默认英文
    }

    /**
     * Describes one row of LANGUAGE_INFOS. Its fields are public and mutable, so changing a table
     * entry through a setter changes what every later lookup sees. urlSuffix is declared
     * Serializable, although the constructor and the Builder accept only a String.
     */
    public static class LanguageInfo {
        public Serializable urlSuffix;
        public Locale locale;
        public int languageResId;

        public LanguageInfo(String urlSuffix, Locale locale, int languangeResId) {
            this.urlSuffix = urlSuffix;
            this.locale = locale;
            this.languageResId = languangeResId;
        }

        /**
         * Leaves locale null and languageResId at 0. The LocaleUtils loops call
         * getLocale().getLanguage() on every table entry, so each entry put in the table needs a
         * locale.
         */
        public LanguageInfo() {
        }

        /**
         * Each setter mutates the single LanguageInfo created along with the builder, and getInfo
         * returns that same object. Setting a field after getInfo therefore also changes the info
         * already returned; the static block creates a new Builder for each entry.
         */
        public static class Builder {
            public LanguageInfo info = new LanguageInfo();

            public Builder() {

            }

            public Builder setLanguageResIdValue(int languangeResId) {
                info.languageResId = languangeResId;
                return this;
            }

            public Builder withLocale(Locale locale) {
                info.locale = locale;
                return this;
            }

            public Builder withUrlSuffix(String urlSuffix) {
                info.urlSuffix = urlSuffix;
                return this;
            }

            public LanguageInfo getInfo() {
                return info;
            }
        }

        public int getLanguageResId() {
            return languageResId;
        }

        public Locale getLocale() {
            return locale;
        }

        public Serializable getUrlSuffix() {
            return urlSuffix;
        }

        public void setLanguageResId(int languageResId) {
            this.languageResId = languageResId;
        }

        public void setLocale(Locale locale) {
            this.locale = locale;
        }

        public void setUrlSuffix(Serializable urlSuffix) {
            this.urlSuffix = urlSuffix;
        }
    }

    /**
     * 是否阿拉伯语
     */
    public static boolean isArabic() {
        // Checks the resolved system language, not the stored tag that isRtlLanguage reads, so the
        // two checks can disagree. contains acts as equality here, because of the codes
        // resolveSupportedLocale can return, only "ar" contains "ar".
        String language = LocaleUtils.resolveSupportedLocale().getLanguage();
        return language.contains("ar");
    }

}
