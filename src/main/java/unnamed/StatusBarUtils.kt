/*
 * Switches the status bar between dark and light icons and sets its color.
 * detectAndSetLightStatusBar tries MIUI, then Flyme, then the standard Android M flag, and records
 * the first that works in currentStyle; applyLightStatusBar and setLightStatusBarByType then reuse
 * that style. The MIUI and Flyme paths set vendor flags through reflection and return false when
 * those fields or methods are absent. setStatusBarColor extends the layout under the status bar
 * and chooses a translucent flag, a transparent bar or the given color depending on the device.
 */
package unnamed

import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import java.util.Locale

object StatusBarUtils {
    const val STYLE_DEFAULT = 0
    const val STYLE_MIUI = 1
    const val STYLE_FLYME = 2
    const val STYLE_ANDROID_M = 3
    /**
     * STYLE_DEFAULT means not yet detected; only detectAndSetLightStatusBar changes it, and the
     * value is shared by every caller.
     */
    var currentStyle = STYLE_DEFAULT

    /**
     * 6.0动态浅色状态栏代码
     *
     * @param window
     * @param dark     状态栏字体是否深色
     * @return boolean 成功执行返回true
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun setLightStatusBarM(window: Window, dark: Boolean): Boolean {
        val decorView = window.decorView
        // dark selects SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark icons; otherwise
        // LAYOUT_STABLE is used. Both are merged with the fullscreen and hide-navigation flags
        // already on the decor view, so those are kept.
        decorView.systemUiVisibility = buildSystemUiFlags(
            window, if (dark) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        )
        // MIUI 还需设置其专有标志
        if (DeviceBrandChecks.isMiui()) {
            setLightStatusBarMiui(window, dark)
        }
        // Always reports success; no result from the calls above is checked.
        return true
    }

    /**
     * 改变魅族的状态栏字体颜色
     *
     * @param window
     * @param dark   状态栏字体是否为深色
     * @return boolean 成功执行返回true
     */
    fun setLightStatusBarFlyme(window: Window?, dark: Boolean): Boolean {
        // Throws on a null window; the Android M flags are set first, even on devices without the
        // Meizu fields.
        setLightStatusBarM(window!!, dark)
        try {
            val lp = window.attributes
            val darkFlag = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java
                .getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            // The flag constant is static, so it is read with a null receiver; dark ORs its bit
            // into meizuFlags and light clears it, so with meizuFlags 0 and bit b, dark gives b
            // and light gives 0.
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            value = if (dark) {
                value or bit
            } else {
                value and bit.inv()
            }
            meizuFlags.setInt(lp, value)
            // Assigning the attributes back is what applies the changed flags to the window.
            window.attributes = lp
            return true
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 适配Miui改变状态栏颜色
     *
     * @param window
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    fun setLightStatusBarMiui(window: Window?, dark: Boolean): Boolean {
        if (window != null) {
            val clazz: Class<*> = window.javaClass
            try {
                val layoutParams =
                    Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                val darkModeFlag = field.getInt(layoutParams)
                val extraFlagField =
                    clazz.getMethod("setExtraFlags", *arrayOf(Int::class.java, Int::class.java))
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag)
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag)
                }
                return true
            } catch (e: Exception) {
            }
        }
        return false
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun buildSystemUiFlags(
        window: Window,
        out: Int
    ): Int {
        // Each listed flag is ORed into out only when the decor view already has it set.
        var out = out
        out = appendFlagIfSet(window, out, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        out = appendFlagIfSet(window, out, View.SYSTEM_UI_FLAG_FULLSCREEN)
        out = appendFlagIfSet(window, out, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        out = appendFlagIfSet(window, out, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        out = appendFlagIfSet(window, out, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        out = appendFlagIfSet(window, out, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        return out
    }

    /**
     * 是否尝试用 MIUI 方式设置状态栏字体
     *
     * @return boolean
     */
    val isLightStatusBarSupported: Boolean
        get() {
            // && binds tighter than ||, so this is (MIUI and below Android M) or any of MIUI V6 to
            // V9.
            return DeviceBrandChecks.isMiui() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M || DeviceBrandChecks.isMiuiV6() || DeviceBrandChecks.isMiuiV7() || DeviceBrandChecks.isMiuiV8() || DeviceBrandChecks.isMiuiV9()
        }

    fun appendFlagIfSet(
        window: Window,
        `in`: Int,
        flag: Int
    ): Int {
        // Infix and binds tighter than ==, so this tests (visibility and flag) == flag; for
        // example, a visibility with FULLSCREEN set adds FULLSCREEN to the input.
        return if (window.decorView.systemUiVisibility and flag == flag) `in` or flag else `in`
    }

    /**
     * 按已检测到的方式把状态栏字体恢复为浅色
     *
     * @param activity
     * @return
     */
    fun applyLightStatusBar(activity: Activity): Boolean {
        // Nothing detected yet means the window is left unchanged and true is returned; otherwise
        // the detected path runs with dark set to false and its result is returned.
        if (currentStyle == STYLE_DEFAULT) {
            return true
        }
        var isDark = true
        if (currentStyle == STYLE_MIUI) {
            isDark = setLightStatusBarMiui(activity.window, false)
        } else if (currentStyle == STYLE_FLYME) {
            isDark = setLightStatusBarFlyme(activity.window, false)
        } else if (currentStyle == STYLE_ANDROID_M) {
            isDark = setLightStatusBarM(activity.window, false)
        }
        return isDark
    }

    /**
     * 检测当前手机的状态栏字体模式
     *
     * @param activity
     * @return
     */
    fun detectAndSetLightStatusBar(activity: Activity): Boolean {
        // After the first successful detection, this only reapplies dark icons through the saved
        // style.
        if (currentStyle != STYLE_DEFAULT) { // already detected
            return setLightStatusBarByType(activity, currentStyle)
        }
        val sdkInt = Build.VERSION.SDK_INT
        // 依次检测miui 和 flyme
        if (isLightStatusBarSupported) {
            // MIUI is tried only when isLightStatusBarSupported holds.
            if (setLightStatusBarMiui(activity.window, true)) {
                currentStyle = STYLE_MIUI
                return true
            }
        }
        // The Flyme path always sets the Android M flags first, so those flags may already be
        // applied when it returns false and detection goes on.
        if (setLightStatusBarFlyme(activity.window, true)) {
            currentStyle = STYLE_FLYME
            return true
        }
        // Below Android M, when neither vendor path succeeds, this returns false and currentStyle
        // stays DEFAULT, so the next call detects again.
        if (sdkInt >= Build.VERSION_CODES.M) {
            setLightStatusBarM(activity.window, true)
            currentStyle = STYLE_ANDROID_M
            return true
        }
        return false
    }

    fun setLightStatusBarByType(
        activity: Activity,
        type: Int
    ): Boolean {
        // An unknown type leaves the window unchanged and returns false.
        var isDark = false
        if (type == STYLE_MIUI) {
            isDark = setLightStatusBarMiui(activity.window, true)
        } else if (type == STYLE_FLYME) {
            isDark = setLightStatusBarFlyme(activity.window, true)
        } else if (type == STYLE_ANDROID_M) {
            isDark = setLightStatusBarM(activity.window, true)
        }
        return isDark
    }

    /**
     * 设置半透明黑色状态栏（此模式下：布局延伸至状态栏）
     *
     * @param activity
     */
    fun setTransparentStatusBar(activity: Activity) {
        // Per the doc comment, this is translucent black (ARGB alpha 0x40); on Android M+ devices
        // that pass supportsColoredStatusBar the color is ignored and the bar becomes transparent.
        setStatusBarColor(
            activity, 0x40000000
        )
    }

    /**
     * 设置状态栏颜色（此模式下：布局延伸至状态栏）
     *
     * @param activity
     * @param color
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun setStatusBarColor(
        activity: Activity,
        @ColorInt color: Int
    ) {
        //判断手机型号是否支持，BRAND 品牌
        val isSystemUi = isNotEssentialDevice
        // Devices whose brand contains "essential" are left unchanged.
        if (!isSystemUi) {
            return
        }

        // On notch or cutout screens, only the translucent-status flag is set; visibility flags
        // and color are not touched.
        if ((DeviceBrandChecks.isNotchScreen() || DeviceBrandChecks.isCutoutScreen())) {
            activity.window.setFlags(
                WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS
            )
            return
        }
        val sdkInt = Build.VERSION.SDK_INT
        val window = activity.window

        // 布局延伸至状态栏
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // Both branches clear the translucent flag and add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
        // which statusBarColor needs in order to take effect; they differ only in the color
        // chosen.
        if (sdkInt >= Build.VERSION_CODES.M && supportsColoredStatusBar()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //透明的背景
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //设置颜色
            window.statusBarColor = color
        }
    }

    /**
     * 判断是否不是Essential手机
     *
     * @return
     */
    val isNotEssentialDevice: Boolean
        get() {
            // The brand is lowercased first, so "Essential" also matches and gives false.
            val rom = Build.BRAND.lowercase(Locale.getDefault())
            val isRomNotEss = rom.contains("essential")
            return !isRomNotEss
        }

    fun supportsColoredStatusBar(): Boolean {
        // True only when neither DeviceBrandChecks test reports a restriction on the status-bar
        // color.
        return !DeviceBrandChecks.disallowsStatusBarColor() && !DeviceBrandChecks.ignoresStatusBarColor()
    }
}
