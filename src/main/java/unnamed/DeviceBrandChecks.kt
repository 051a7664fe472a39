package unnamed

import android.os.Build
import com.jalberex.video.chat.BMApplication

/**
 * What the device's ROM is, as [StatusBarUtils] asks it: MIUI and its versions, screens with a
 * notch or cutout, and ROMs whose status bar colour cannot be set. Read from the ROM's system
 * properties and features; on a stock device each answer is false.
 */
object DeviceBrandChecks {

    private fun prop(name: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, name) as? String ?: ""
    } catch (e: Exception) {
        ""
    }

    private fun miuiVersion(): String = prop("ro.miui.ui.version.name")

    fun isMiui(): Boolean = miuiVersion().isNotEmpty()

    fun isMiuiV6(): Boolean = miuiVersion() == "V6"

    fun isMiuiV7(): Boolean = miuiVersion() == "V7"

    fun isMiuiV8(): Boolean = miuiVersion() == "V8"

    fun isMiuiV9(): Boolean = miuiVersion() == "V9"

    /** A notch as Xiaomi and Huawei ROMs report it. */
    fun isNotchScreen(): Boolean = prop("ro.miui.notch") == "1" || try {
        Class.forName("com.huawei.android.util.HwNotchSizeUtil").getMethod("hasNotchInScreen").invoke(null) == true
    } catch (e: Exception) {
        false
    }

    /** A cutout as OPPO and vivo ROMs report it. */
    fun isCutoutScreen(): Boolean =
        BMApplication.getAppContext().packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism") || try {
            Class.forName("android.util.FtFeature").getMethod("isFeatureSupport", Int::class.java).invoke(null, 0x20) == true
        } catch (e: Exception) {
            false
        }

    /** EMUI 3 draws its own status bar over the app's colour. */
    fun disallowsStatusBarColor(): Boolean = prop("ro.build.version.emui").startsWith("EmotionUI_3")

    /** Flyme before 4 ignores the status bar colour. */
    fun ignoresStatusBarColor(): Boolean = Build.DISPLAY.startsWith("Flyme OS 3") || Build.DISPLAY.startsWith("Flyme 3")
}
