/*
 * Turns numeric profile codes into localized text and icon ids by building a resource name from
 * the code and resolving it at runtime with getIdentifier. Most helpers are Fragment extensions
 * that use the fragment's resources, while fillInterestResources and getLabelTextFromApp use the
 * application context. List builders loop over fixed id ranges or read ids from string-array
 * resources, and they map each id through a single-name lookup. Lookup failures are logged and
 * become an empty name or a zero icon id.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.mine.editinfo.vo.EditInfoEntity
import com.jalberex.video.chat.business.profile.vo.LabelEntity
import com.jalberex.video.chat.business.recommend.match.interest.vo.InterestEntity
import com.cuteupro.videochat.R
import com.lucky.voice.vo.MultiVoiceLabelEntity

object ProfileTextResources {
    
    fun Fragment.getEducationName(level: Int?): String {
        // For level 40000003 this resolves education_40000003, and a null level gives
        // education_null. An unknown name makes getIdentifier return 0, getString(0) then throws,
        // and the catch returns an empty string.
        return try {
            resources.getString(resources.getIdentifier("education_${level}", "string", context?.packageName))
        } catch (e: Exception) {
            PPLog.e(e.toString())
            ""
        }
    }

    fun Fragment.getEducationList(): List<EditInfoEntity> {
        val arrays = mutableListOf<EditInfoEntity>()
        // education ids run from 40000001 to 40000007
        for (id in 40000001L until 40000008L) {
            arrays.add(EditInfoEntity(id, getEducationName(id.toInt())))
        }

        return arrays
    }

    fun Fragment.getEmotionList(): List<EditInfoEntity> {
        val arrays = mutableListOf<EditInfoEntity>()
        // emotion ids run from 50000001 to 50000004
        for (id in 50000001L until 50000005L) {
            arrays.add(EditInfoEntity(id, getEmotionName(id.toInt())))
        }

        return arrays
    }

    fun Fragment.getEmotionName(status: Int?): String {
        return try {
            resources.getString(resources.getIdentifier("emotion_${status}", "string", context?.packageName))
        } catch (e: Exception) {
            PPLog.e(e.toString())
            ""
        }
    }

    /**
     * Null and every value other than 1 or 2 fall back to the same text as 0.
     */
    fun Fragment.getOnlineStatusText(status: Int?): String = when (status) {
        0 -> resources.getString(R.string.online_unkown)
        1 -> resources.getString(R.string.greeted_un)
        2 -> resources.getString(R.string.greeted)
        else -> resources.getString(R.string.online_unkown)
    }

    fun Fragment.getInterestLabels(): List<LabelEntity> {
        // Every array entry must parse as a Long, because toLong throws here, outside
        // getInterestLabel's catch.
        return resources.getStringArray(R.array.interest_label_id).map { getInterestLabel(it.toLong()) }
    }

    fun Fragment.getInterestLabel(id: Long): LabelEntity {
        var name = try {
            resources.getString(resources.getIdentifier("interest_$id", "string", context?.packageName))
        } catch (e: Exception) {
            PPLog.e(e.toString())
            ""
        }

        // getIdentifier returns 0 when no mipmap matches, so icon is 0 both for a missing resource
        // and after an exception.
        var icon = try {
            resources.getIdentifier("icon_interest_$id", "mipmap", context?.packageName)
        } catch (e: Exception) {
            PPLog.e(e.toString())
            0
        }

        return LabelEntity(name, id, icon)
    }

    /**
     * Mutates and returns the same entity, so callers can use either the argument or the result.
     */
    fun fillInterestResources(entity: InterestEntity): InterestEntity {
        try {
            // With no application context the name becomes empty. A missing interest_tag name
            // gives id 0, getString(0) throws, and entity.name keeps its previous value.
            entity.name = BMApplication.getContext()?.resources?.getString(
                BMApplication.getContext()?.resources?.getIdentifier("interest_tag_${entity.id}", "string", BMApplication.getContext()?.packageName) ?: 0
            ) ?: ""
        } catch (e: Exception) {
            PPLog.e(e.toString())
        }

        try {
            // Each icon id falls back to 0 when the context is absent or the mipmap does not
            // exist.
            entity.resSelected = BMApplication.getContext()?.resources?.getIdentifier("interest_icon_${entity.id}_selected", "mipmap", BMApplication.getContext()?.packageName) ?: 0
            entity.resUnselect = BMApplication.getContext()?.resources?.getIdentifier("interest_icon_${entity.id}_unselected", "mipmap", BMApplication.getContext()?.packageName) ?: 0
        } catch (e: Exception) {
            PPLog.e(e.toString())
        }

        return entity
    }

    fun Fragment.getMultiVoiceLabels(): List<MultiVoiceLabelEntity> = emptyList()

    fun Fragment.getLabelText(id: Long?): String {
        return try {
            resources.getString(resources.getIdentifier("label_$id", "string", context?.packageName))
        } catch (e: Exception) {
            PPLog.e(e.toString())
            ""
        }
    }

    /**
     * Application-context version of getLabelText. It returns an empty string when no context is
     * available or label_<id> has no string.
     */
    fun getLabelTextFromApp(id: Long?): String {
        return try {
            BMApplication.getContext()?.let {
                it.resources.getString(it.resources.getIdentifier("label_$id", "string", it.packageName))
            } ?: ""
        } catch (e: Exception) {
            PPLog.e(e.toString())
            ""
        }
    }

    /**
     * Each of these eight label lists reads numeric ids from a string-array resource and pairs
     * each id with its label_<id> text. A missing text becomes an empty name, while a non-numeric
     * entry throws.
     */
    fun Fragment.getVideoChatAnchorNegativeLabels(): List<LabelEntity> = resources.getStringArray(R.array.video_chat_anchor_negative_label_id).map { LabelEntity(getLabelText(it.toLong()), it.toLong()) }

    fun Fragment.getVideoChatFemaleLabels(): List<LabelEntity> = resources.getStringArray(R.array.video_chat_female_label_id).map { LabelEntity(getLabelText(it.toLong()), it.toLong()) }

    fun Fragment.getVideoChatUserNegativeLabels(): List<LabelEntity> = resources.getStringArray(R.array.video_chat_user_negative_label_id).map { LabelEntity(getLabelText(it.toLong()), it.toLong()) }

    fun Fragment.getVideoChatMaleLabels(): List<LabelEntity> = resources.getStringArray(R.array.video_chat_male_label_id).map { LabelEntity(getLabelText(it.toLong()), it.toLong()) }

    fun Fragment.getVoiceChatAnchorNegativeLabels(): List<LabelEntity> = resources.getStringArray(R.array.voice_chat_anchor_negative_label_id).map { LabelEntity(getLabelText(it.toLong()), it.toLong()) }

    fun Fragment.getVoiceChatFemaleLabels(): List<LabelEntity> = resources.getStringArray(R.array.voice_chat_female_label_id).map { LabelEntity(getLabelText(it.toLong()), it.toLong()) }

    fun Fragment.getVoiceChatUserNegativeLabels(): List<LabelEntity> = resources.getStringArray(R.array.voice_chat_user_negative_label_id).map { LabelEntity(getLabelText(it.toLong()), it.toLong()) }

    fun Fragment.getVoiceChatMaleLabels(): List<LabelEntity> = resources.getStringArray(R.array.voice_chat_male_label_id).map { LabelEntity(getLabelText(it.toLong()), it.toLong()) }

    fun Fragment.getLanguageDisplayName(str: String): String {
        // Tags not listed here come back unchanged, so an unrecognized locale still shows its raw
        // tag.
        return when (str) {
            "ar-EG" -> "العربية"
            "bn-IN" -> "বাংলা"
            "en-US" -> "English"
            "es-ES" -> "Español"
            "fr-FR" -> "Français"
            "hi-IN" -> "हिंदी"
            "id-ID" -> "Indonesia"
            "ja-JP" -> "日本語"
            "ms-MY" -> "Malaysia"
            "my-BN" -> "Brunei"
            "pt-BR" -> "Português(Brasil)"
            "pt-PT" -> "Português"
            "ru-RU" -> "P\u0443\u0441\u0441\u043a\u0438\u0439"
            "te-IN" -> "తెలుగు"
            "th-TH" -> "ไทย"
            "tr-TR" -> "Türk"
            "ur-PK" -> "اُردُو"
            "vi-VN" -> "Tiếng việt"
            "zh-CN" -> "简体中文"
            "zh-HK" -> "繁體中文(香港)"
            "zh-TW" -> "繁體中文(臺灣)"
            else -> str
        }
    }

    fun Fragment.getOccupationName(id: Int?): String {
        return try {
            resources.getString(resources.getIdentifier("occupation_${id}", "string", context?.packageName))
        } catch (e: Exception) {
            PPLog.e(e.toString())
            ""
        }
    }

    fun Fragment.getOccupationList(): List<EditInfoEntity> {
        val arrays = mutableListOf<EditInfoEntity>()
        // occupation ids run from 30000001 to 30000023
        for (id in 30000001L until 30000024L) {
            arrays.add(EditInfoEntity(id, getOccupationName(id.toInt())))
        }

        return arrays
    }

    /**
     * Only 1 and 2 map to gendered text, and null and every other value share the unknown-status
     * fallback.
     */
    fun Fragment.getGenderText(sex: Int?): String = when(sex) {
        1 -> resources.getString(R.string.male)
        2 -> resources.getString(R.string.female)
        else -> resources.getString(R.string.online_unkown)
    }

    fun Fragment.getVoiceLabelText(id: Long?): String {
        // A null id resolves voice_label_null, and like any name with no matching resource it
        // returns an empty string.
        return try {
            resources.getString(resources.getIdentifier("voice_label_$id", "string", context?.packageName))
        } catch (e: Exception) {
            PPLog.e(e.toString())
            ""
        }
    }
}
