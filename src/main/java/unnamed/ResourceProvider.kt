/*
 * Gathers stateless helpers used across the app: network and IP queries, on-demand storage
 * directories, hashing and hex encoding, price, amount and date formatting, view styling, and
 * turning server error codes into toasts. Several helpers read the application context from
 * BMApplication.getAppContext() instead of taking it as a parameter. Before that context exists,
 * they return empty or default results, or throw where it is force-unwrapped. Directory helpers
 * build paths from AppDirs roots and create the folders before returning, so callers can write
 * into the result at once. showErrorToast is the central error path: for each code it shows a
 * fixed message, logs out and reopens SplashActivity, or resolves a string named after the code.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.message.im.ChatCenter
import com.jalberex.video.chat.business.splash.SplashActivity
import com.cuteupro.videochat.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.regex.Pattern

/**
 * A Kotlin object, so there is one shared instance; it has no fields, so each result depends only
 * on the arguments and on global app, user and settings state.
 */
object ResourceProvider {
    fun getLocalIpAddress(): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                val inetAddresses = networkInterface.inetAddresses
                while (inetAddresses.hasMoreElements()) {
                    val inetAddress = inetAddresses.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.getHostAddress()
                    }
                }
            }
        } catch (ex: SocketException) {

        }
        return "0.0.0.0"
    }

    /**
     * Returns the last package segment with its leading dot, e.g. com.example.app gives .app. A
     * name with no dot makes lastIndexOf return -1, and substring(-1) throws; that exception is
     * caught and the fixed fallback is returned, as it is for an empty name.
     */
    fun getPackageDotSuffix(context: Context): String {
        try {
            val packageName = context.packageName
            if (!TextUtils.isEmpty(packageName)) {
                val startIndex = packageName.lastIndexOf(".")
                return packageName.substring(startIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ".pengpeng"

    }

    /**
     * A new Random is used on each call; e.g. percentage 30 hits when the draw is 0..29, a 30 in
     * 100 chance.
     */
    fun isHitPercentage(percentage: Int): Boolean {
        // nextInt(100) yields 0..99. So any percentage of 100 or more always hits, and 0 or less
        // never hits.
        val random = Random().nextInt(100)
        return random in 0 until percentage
    }

    /**
     * Maps a review status to a string resource; null, -1 and every unlisted value give the same
     * no-url string.
     */
    fun getReviewStatusStringRes(
        status: Int?,
    ): Int {
        return when (status) {
            0 -> R.string.mine_in_review
            1 -> R.string.princess_upload_video_review_success
            2 -> R.string.video_review_fail
            9 -> R.string.princess_upload_video_review_overdue
            -1 -> R.string.princess_upload_video_no_url
            else -> R.string.princess_upload_video_no_url
        }
    }

    /**
     * 获得sd卡或内存路径；dir为你要创建的目录名字
     */
    fun getStorageDir(context: Context, dir: String? = Environment.DIRECTORY_DCIM): String {
        // getExternalFilesDir creates the app-specific directory for the given type and may return
        // null; a null dir selects the root of the app's external files area.
        val mineRoot = context.getExternalFilesDir(dir)
        // The external path is used only when shared storage is mounted and the directory was
        // obtained; otherwise the internal cache directory is returned.
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && null != mineRoot) {
            mineRoot.absolutePath
        } else {
            context.cacheDir.absolutePath
        }
    }

    /**
     * Returns an empty string, rather than throwing, when the app context is not yet available.
     */
    fun getStringById(res: Int): String {
        val app = BMApplication.getAppContext()
        return app?.resources?.getString(res) ?: ""
    }

    /**
     * Creates the cut-image directory and a .nomedia marker so the media scanner skips its files.
     * The marker is written only when the directory is first created. If writing the marker fails,
     * this call returns an empty string, but the directory now exists, so the next call returns
     * the path.
     */
    fun getVideoCutImageDir(): String {
        val videoImgDir = AppDirs.getRootDir() + "videoCutImg" + File.separator
        if (!FileUtils.exists(videoImgDir)) {
            File(videoImgDir).mkdirs()
            // The directory string already ends with File.separator, so this names a file inside
            // the directory, not a sibling of it.
            val nomedia = File("$videoImgDir.nomedia")
            try {
                nomedia.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                return ""
            }
        }
        return videoImgDir
    }

    /**
     * Same layout as getVideoCutImageDir, but createNewFile is not wrapped, so an IOException
     * reaches the caller.
     */
    fun getViolationImageDir(): String {
        val violationImgDir = AppDirs.getRootDir() + "ViolationImg" + File.separator
        if (!FileUtils.exists(violationImgDir)) {
            File(violationImgDir).mkdirs()
            File(violationImgDir + ".nomedia").createNewFile()
        }
        return violationImgDir
    }

    /**
     * Returns 0 for a null activity; otherwise reads the pixel width from the activity window
     * manager's default display.
     */
    fun getScreenWidth(context: Activity?): Int {
        if (context == null) return 0
        val metrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(metrics);
        return metrics.widthPixels
    }

    /**
     * Same as getScreenWidth, but returns heightPixels.
     */
    fun getScreenHeight(context: Activity?): Int {
        if (context == null) return 0
        val metrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(metrics);
        return metrics.heightPixels
    }

    /**
     * Compares the package of the top activity in the most recent task with the app's own package;
     * an empty or null task list gives false. The app context is force-unwrapped, so a call before
     * it is set throws.
     */
    fun isAppOnTop(): Boolean {
        val app = BMApplication.getAppContext()!!
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = activityManager.getRunningTasks(1) // Get the most recent running tasks
        if (tasks != null && tasks.isNotEmpty()) {
            val topActivity = tasks[0].topActivity
            return topActivity?.packageName == BMApplication.getAppContext()!!.packageName // Check if it's your app
        }
        return false
    }

    /**
     * Case-insensitive match against a fixed list; the argument must be the bare extension, e.g.
     * PNG matches but .png does not.
     */
    fun isImageExtension(extension: String): Boolean {
        val imageExtensions = arrayOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
        return imageExtensions.contains(extension.lowercase(Locale.getDefault()))
    }

    /**
     * True when the mobile or the Wi-Fi network is connected; other types, such as Ethernet, are
     * not checked. If the lookup throws, the error is logged and the method reports true, so an
     * unknown state counts as online.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            val wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            return mobNetInfo?.isConnected == true || wifiNetInfo?.isConnected == true
        } catch (e: Exception) {
            PPLog.e(e.toString())
        }

        return true
    }

    //服务是否运行
    fun isServiceRunning(context: Context, mServiceName: String?): Boolean {
        // Returns false at once for a null or empty name. Otherwise it scans at most 30 running
        // services and matches on the fully qualified class name, so a service beyond that count
        // is reported as not running.
        var isRunning = false
        if ("" == mServiceName || null == mServiceName) {
            return false
        }
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val serviceList =
            activityManager.getRunningServices(30) as ArrayList<ActivityManager.RunningServiceInfo>
        for (i in serviceList.indices) {
            if (serviceList[i].service.className == mServiceName) {
                isRunning = true
            }

        }
        return isRunning

    }
    /**
     * Same class-name match as isServiceRunning, but with no limit on the list size, and it
     * returns on the first hit; a null name matches no class name, so it gives false.
     */
    fun hasRunningService(context: Context, serviceName: String?): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val serviceList = activityManager
            .getRunningServices(Integer.MAX_VALUE)
        val size = serviceList.size
        for (i in 0 until size) {
            if (serviceList[i].service.className == serviceName) {
                return true
            }
        }
        return false
    }
    /**
     * True only when the app context, its resources and its configuration all exist and the layout
     * direction is RTL; before the app context is set it reports left-to-right.
     */
    fun isRtl(): Boolean {
        val app = BMApplication.getAppContext()
        val resources = app?.resources
        val configuration = resources?.configuration
        return app != null &&
                resources != null &&
                configuration != null &&
                configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Case-insensitive check against a fixed list of video container extensions, given without the
     * dot.
     */
    fun isVideoExtension(extension: String): Boolean {
        val videoExtensions = arrayOf(
            "mpeg", "mpg", "mp4", "m4v", "mov", "3gp", "3gpp", "3g2", "3gpp2", "mkv", "webm", "ts",
            "avi"
        )
        return videoExtensions.contains(extension.lowercase(Locale.getDefault()))
    }

    /**
     * Looks only at the type of the active network; with no active network it returns false.
     */
    fun isWifiConnected(mContext: Context): Boolean {
        val cm = mContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        return (networkInfo != null
                && networkInfo.type == ConnectivityManager.TYPE_WIFI)
    }

    /**
     * Cancels every running and queued call on the shared OkHttp dispatcher before logging out, so
     * requests of the old session do not go on after user state is cleared. It then passes the app
     * context and SplashActivity to Navigator.
     */
    fun logoutAndRestart() {
        //取消所有请求
        HttpClientHolder.okHttpClient().dispatcher.runningCalls()
            .forEach {
                it.cancel()
            }
        HttpClientHolder.okHttpClient().dispatcher.queuedCalls()
            .forEach {
                it.cancel()
            }
        UserManager.logout()
        Navigator.navigate(BMApplication.getAppContext(), SplashActivity::class.java, null)
    }

    /**
     * Returns an empty string for empty input. Otherwise it digests the UTF-8 bytes and builds
     * lowercase hex, padding each byte to two digits, so the result is 32 characters long.
     */
    fun md5(`string`: String): String {
        if (TextUtils.isEmpty(`string`)) {
            return ""
        }
        var md5: MessageDigest? = null
        try {
            md5 = MessageDigest.getInstance("MD5")
            val bytes = md5!!.digest(`string`.toByteArray())
            var result = ""
            for (b in bytes) {
                // Masking with 0xff turns a negative byte such as -1 into 255, which prints as ff
                // rather than ffffffff; a single digit such as a then becomes 0a.
                var temp = Integer.toHexString(b.toInt() and 0xff)
                if (temp.length == 1) {
                    temp = "0$temp"
                }
                result += temp
            }
            return result
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return ""
    }

    fun showSoftInput(et: EditText) {
        val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, 0)
    }

    /**
     * Takes the first number in the price. Only when its integer part has more than three digits
     * is it rewritten with US thousands separators and its fraction dropped. Example: $12345.60
     * with symbol $ gives 12345.60, formatted as 12,345.60, returned as $12,345. Shorter amounts,
     * input with no number and any exception return the input unchanged.
     */
    fun formatPrice(initialPrice: String, currencySymbol: String): String {
        return try {
            var dealPrice = initialPrice
            val priceString = initialPrice.replace(currencySymbol, "")
            // Captures digits with an optional decimal part; commas are not matched, so 1,234
            // yields only 1, which has too few digits to be reformatted.
            val matcher = Pattern.compile("(\\d+(\\.\\d+)?)").matcher(priceString)
            var amountOfMoney = ""
            if (matcher.find()) {
                amountOfMoney = matcher.group()
            }
            amountOfMoney = amountOfMoney.trim()
            val component1 = amountOfMoney.substringBefore(".")
            //4位以上加千位符
            if (component1.length > 3) {
                val formatter1 = DecimalFormat(",##0.00", DecimalFormatSymbols(Locale.US))
                val bigDecimal = BigDecimal(amountOfMoney)
                val format = formatter1.format(bigDecimal)
                // Checks the original string, because the symbol was stripped only from the copy;
                // prices containing 元 get that unit appended instead of the symbol prepended.
                dealPrice = if (initialPrice.contains("元")) {
                    format.substringBefore(".") + "元"
                } else {
                    currencySymbol + format.substringBefore(".")
                }
            }
            dealPrice

        } catch (e: Exception) {
            PPLog.d(e.toString())
            initialPrice
        }
    }

    /**
     * Values 100 and 1 have their own icons; null and every other value show the offline icon.
     */
    fun setOnlineStatusIcon(ivOnLine: ImageView, online: Int?) {
        when (online) {
            100 -> ivOnLine.setImageResource(R.drawable.circle_unable_line)
            1 -> ivOnLine.setImageResource(R.drawable.circle_on_line)
            else -> ivOnLine.setImageResource(R.drawable.circle_off_line)
        }
    }

    /**
     * setCompoundDrawable
     *
     * @param i   R.drawable.XXXX
     * @param fx Invoke Listener
     */
    fun setCompoundDrawable(
        text: TextView,
        i: Int,
        fx: ((Drawable?) -> Unit)? = null,
    ) {
        // A resource id of 0 clears the start drawable. The optional callback receives the loaded
        // drawable, or null, before it is attached, so any change it makes applies to the drawable
        // shown. Because the relative setter is used, the icon sits on the start side, which is
        // the right in RTL layouts. Load failures are logged and leave the view unchanged.
        try {
        val drawable = when {
            i == 0 -> null
            else -> ContextCompat.getDrawable(text.context, i)
        }
        fx?.invoke(drawable)
        drawable?.setBounds(0, 0, 20, 20)

        text.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

        } catch (e: Exception) {
            PPLog.e(e.toString())

        }
    }

    /**
     * color is force-unwrapped, so null throws. Each call creates a new GradientDrawable with 45dp
     * corners, which rounds both ends fully on views up to 90dp tall.
     */
    fun setRoundedBackground(view: View, color: Int?) {
        val drawable = GradientDrawable()
        drawable.setColor(color!!)
        drawable.cornerRadius = ViewUtils.dp2px(view.context, 45f)
        view.setBackground(drawable)
    }

    /**
     * Uses the window token of the currently focused view; with no focused view it does nothing.
     */
    fun hideSoftInput(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (activity.currentFocus != null) {
            imm.hideSoftInputFromWindow(
                activity.currentFocus!!.windowToken,
                0
            )
        }
    }

    /**
     * Sets the end-side drawable through Resources.getDrawable, without a theme; id 0 clears it,
     * and load failures are logged.
     */
    fun setRightDrawable(text: TextView, i: Int) {
        try {
            val drawable = when (val res = text.context?.resources) {
                null -> null
                else -> if (i == 0) null else res.getDrawable(i)
            }
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        } catch (e: Exception) {
            PPLog.e(e.toString())
        }

    }

    /**
     * Treats the value as hundredths and divides by 100 before formatting with US symbols. With
     * the default pattern, trailing zeros are dropped: 12345 gives 123.45, 1230 gives 12.3 and 100
     * gives 1.
     */
    fun formatAmount(f: Long, pattern: String = "###.##"): String {
        val df = DecimalFormat(pattern, DecimalFormatSymbols(Locale.US))
        return df.format(f.div(100.0))
    }

    /**
     * Same as setRightDrawable, but loads through ContextCompat, which applies the context's
     * theme.
     */
    fun setRightDrawableCompat(text: TextView, i: Int) {
        try {

            val drawable = when {
                i == 0 -> null
                else -> ContextCompat.getDrawable(text.context, i)
            }
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        } catch (e: Exception) {
            PPLog.e(e.toString())

        }
    }


    /**
     * Sex 1 gets the blue style and the male icon; null and every other value get the pink style
     * and the female icon. Colors come from the force-unwrapped app context.
     */
    fun setGenderStyle(text: TextView, sex: Int?, @Suppress("UNUSED_PARAMETER") context: Context?) {
        when (sex) {
            1 -> {
                //设置背景以及字体颜色
                text.setTextColor(ContextCompat.getColor(BMApplication.getAppContext()!!, R.color.color_5686FF))
                text.setBackgroundResource(R.drawable.common_rounded_rect_trans_blue_bg)
                //设置前方图标
                setCompoundDrawable(text, R.mipmap.ic_gender_male)
            }
            else -> {
                text.setTextColor(
                    ContextCompat.getColor(
                        BMApplication.getAppContext()!!,
                        R.color.match_main_diamond_not_enough
                    )
                )
                text.setBackgroundResource(R.drawable.common_rounded_rect_trans_pink_bg)
                setCompoundDrawable(text, R.mipmap.ic_small_female)
            }
        }
    }

    /**
     * Sex 1 passes a Rect with right and bottom set to 16 and the male icon to the TextView
     * setDrawable extension. Other values, including null, go through setCompoundDrawable with the
     * female icon.
     */
    fun setGenderIcon(text: TextView, sex: Int?) {
        when (sex) {
            1 -> {
                val padding = Rect()
                padding.left = 0
                padding.top = 0
                padding.right = 16
                padding.bottom = 16
                text.setDrawable(padding, R.mipmap.ic_gender_male, 2)
            }
            else -> {
                setCompoundDrawable(text, R.mipmap.ic_small_female)
            }
        }
    }

    /**
     * Hex-encodes the SHA-1 digest of the UTF-8 bytes, giving 40 lowercase characters; unlike md5,
     * empty input is hashed rather than returned as empty.
     */
    fun sha1(str: String): String {
        val messageDigest = MessageDigest.getInstance("SHA-1")
        val bytes = messageDigest.digest(str.toByteArray())
        return bytesToHex(bytes)
    }

    /**
     * Parses a yyyy-MM-dd date as midnight in the default time zone and returns epoch
     * milliseconds. Input that fails to parse returns 0. A new formatter is made on each call, so
     * concurrent callers do not share parser state.
     */
    fun parseDate(time: String): Long {
        return try {
            SimpleDateFormat("yyyy-MM-dd").parse(time).time
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the default time zone, with a new formatter on
     * each call.
     */
    fun formatDate(time: Long): String {
        return try {
            SimpleDateFormat("yyyy-MM-dd").format(Date(time))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Appends two lowercase hex digits per byte and pads single digits with 0, e.g. bytes 0x0f and
     * 0xa0 give 0fa0; an empty array gives an empty string.
     */
    fun bytesToHex(byteArray: ByteArray): String {
        val stringBuilder = StringBuilder()

        for (byte in byteArray) {
            val hex = Integer.toHexString(byte.toInt() and 0xFF)
            if (hex.length == 1) {
                stringBuilder.append("0")
                stringBuilder.append(hex)
            } else {
                stringBuilder.append(hex)
            }
        }

        return stringBuilder.toString()
    }

    /**
     * Sets a floor of 80: null or any value up to and including 80 returns 80, while 92.7 is
     * truncated to 92.
     */
    @Suppress("SpellCheckingInspection")
    fun getCompletePercent(complete: Double?): Int {
        return if (complete != null && complete > 80.0) {
            complete.toInt()
        } else {
            80
        }
    }

    /**
     * With no context, it can only toast the default template with the code inserted, using the
     * app context, and skips every code-specific branch. With a context, codes 3 and 999 log an
     * analytics event and then log out and reopen SplashActivity. Code 30 does the same without a
     * toast, and other listed codes show a fixed message. Unlisted codes fall back to a string
     * resolved by name.
     */
    fun showErrorToast(context: Context?, code: Int? = -1) {
        if (context == null) {
            if (BMApplication.getAppContext() != null) {
                // getFormattedString repairs templates whose placeholders contain stray spaces,
                // such as % d, before they are formatted.
                val message = getFormattedString(R.string.error_code_default)
                val toast = ToastMaker.make(
                    BMApplication.getAppContext()!!,
                    try {
                        // String.format throws when the template expects a type other than Int,
                        // e.g. %f; that case shows an empty toast instead of crashing.
                        String.format(message, code)
                    } catch (e: Exception) {
                        PPLog.e(e.toString())
                        ""
                    },
                    Toast.LENGTH_SHORT
                )
                toast.show()
            }
            return
        }

        when (code) {
            3, 999 -> {
                Toast.makeText(
                    context,
                    R.string.error_code_3,
                    Toast.LENGTH_SHORT
                ).show()
                // The type records which code caused the passive logout: 1 for code 3 and 2 for
                // code 999.
                Analytics.logEvent("logout_passive",
                    type = (if (code == 3) 1 else 2))
                UserManager.logout()
                Navigator.navigate(context, SplashActivity::class.java, null)
            }

            2001, 20006 -> {
                Toast.makeText(
                    context,
                    R.string.error_code_2001,
                    Toast.LENGTH_SHORT
                ).show()
            }

            2013, 7014 -> {
                Toast.makeText(
                    context,
                    R.string.error_code_is_not_vip,
                    Toast.LENGTH_SHORT
                ).show()
            }

            10009, 10010 -> {
                Toast.makeText(
                    context,
                    R.string.error_code_10009,
                    Toast.LENGTH_SHORT
                ).show()
            }
            10011,
            10012,
            10013,
            10014-> {
                Toast.makeText(
                    context,
                    R.string.error_code_10011,
                    Toast.LENGTH_SHORT
                ).show()
            }
            10034 -> {
                Toast.makeText(
                    context,
                    R.string.chat_im_filter_text_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
            10021 -> {
                Toast.makeText(
                    context,
                    R.string.error_code_10021_new,
                    Toast.LENGTH_SHORT
                ).show()
            }
            10024 -> {
                Toast.makeText(
                    context,
                    R.string.error_code_10021_new,
                    Toast.LENGTH_SHORT
                ).show()
            }
            5017 -> {
                Toast.makeText(
                    context,
                    R.string.phone_call_canceled,
                    Toast.LENGTH_SHORT
                ).show()
            }

            26017 -> {
                Toast.makeText(
                    context,
                    R.string.live_has_ended,
                    Toast.LENGTH_SHORT
                ).show()
            }

            10005 -> {
                Toast.makeText(
                    context,
                    R.string.error_code_freez,
                    Toast.LENGTH_SHORT
                ).show()
            }

            5017 -> {
                Toast.makeText(
                    context,
                    R.string.phone_call_canceled,
                    Toast.LENGTH_SHORT
                ).show()
            }

            20004 -> {
                Toast.makeText(
                    context,
                    R.string.match_error_tips,
                    Toast.LENGTH_SHORT
                ).show()
            }

            7014 -> {
                Toast.makeText(
                    context,
                    R.string.error_code_is_not_vip,
                    Toast.LENGTH_SHORT
                ).show()
            }

            20006 -> {
                Toast.makeText(
                    context,
                    R.string.gift_send_error_2,
                    Toast.LENGTH_SHORT
                ).show()
            }

            21005 -> {
                Toast.makeText(
                    context,
                    R.string.gift_send_error_2,
                    Toast.LENGTH_SHORT
                ).show()
            }

            10086 -> {
                Toast.makeText(
                    context,
                    R.string.match_error_tips,
                    Toast.LENGTH_SHORT
                ).show()
            }

            7026 -> {
                Toast.makeText(
                    context,
                    R.string.vip_intercept_say_hellow,
                    Toast.LENGTH_SHORT
                ).show()
            }

            20008, 20009 -> {
                Toast.makeText(
                    context,
                    R.string.match_error_tips,
                    Toast.LENGTH_SHORT
                ).show()
            }

            30 -> {
                UserManager.logout()
                Navigator.navigate(context, SplashActivity::class.java, null)
            }
            else -> {
                try {
                    // Builds a name such as error_code_10001 for code 10001 and resolves it at run
                    // time, so a new message needs only a string resource. getIdentifier returns 0
                    // when no such string exists, which selects the default template.
                    val resId: Int? =
                        BMApplication.getAppContext()?.resources?.getIdentifier(
                            "error_code_" + code,
                            "string",
                            BMApplication.getAppContext()?.packageName
                        )
                    var message: String? = null
                    if (resId != null && resId != 0) {
                        message = BMApplication.getAppContext()?.resources?.getString(resId)
                        // Outside RTL the code is appended, e.g. message(10001); in RTL layouts
                        // only the message is shown.
                        val toast = ToastMaker.make(
                            context,
                            message + (if (isRtl()) "" else "($code)"),
                            Toast.LENGTH_SHORT
                        )
                        toast.show()
                    } else {
                        val resString = getFormattedString(R.string.error_code_default)
                        val toast = ToastMaker.make(
                            context,
                            try {
                                String.format(resString, code)
                            } catch (e: Exception) {
                                PPLog.e(e.toString())
                                ""
                            },
                            Toast.LENGTH_SHORT
                        )
                        toast.show()
                    }
                } catch (e: Exception) {
                    // A failure during lookup or toast creation falls back to the default
                    // template, formatted the same guarded way.
                    PPLog.e(e.toString())
                    val resString = getFormattedString(R.string.error_code_default)
                    val toast = ToastMaker.make(
                        context,
                        try {
                            String.format(resString, code)
                        } catch (e: Exception) {
                            PPLog.e(e.toString())
                            ""
                        }, Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
            }
        }
    }


    /**
     * Like formatDate, but adds hours and minutes on a 24-hour clock.
     */
    fun formatDateTime(time: Long): String {
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(time))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @Suppress("SpellCheckingInspection")
    fun Fragment.showFragmentErrorToast(code: Int?) {
        // The fragment context is force-unwrapped, so a call on a detached fragment throws instead
        // of skipping the toast.
        val context = this.context!!
        showErrorToast(context, code)
    }

    //获取星级评分，当评分小于3时展示3星
    fun getScoreOrDefault(score: Float?): Float {
        // Exactly 3 and null also give 3, while 4.5 is returned unchanged.
        return if (score != null && score > 3f) {
            score
        } else {
            3f
        }
    }

    @Suppress("SpellCheckingInspection")
    fun getFormattedString(@StringRes res: Int): String {
        // Turns placeholders with stray spaces, such as % s or % 1 $ d, back into valid
        // specifiers; only s and d conversions and positions up to 3 are handled. With no app
        // context it returns an empty string.
        val result = BMApplication.getAppContext()
            ?.resources?.getString(res)
        return if (result != null) {
            result.replace("% s", "%s")
                .replace("% 1 \$ s", "%1\$s")
                .replace("% 2 \$ s", "%2\$s")
                .replace("% 3 \$ s", "%3\$s")
                .replace("% d", "%d")
                .replace("% 1 \$ d", "%1\$d")
                .replace("% 2 \$ d", "%2\$d")
                .replace("% 3 \$ d", "%3\$d")
        } else {
            ""
        }
    }

    fun showServiceErrorToast(
        context: Context, message: String,
    ) {
        // The message is only logged. The toast shows a generic request error when a network is
        // connected, or when the connectivity check failed, and the no-network text otherwise.
        PPLog.d("----toastServiceError:$message")
        if (isNetworkAvailable(context)) {
            Toast.makeText(
                context,
                R.string.net_error_request_error,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                context,
                R.string.splash_no_network,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Reads an application meta-data entry by name and returns its string form, so numeric values
     * come back as text. A missing key, or NameNotFoundException for the app's own package, gives
     * an empty string.
     */
    fun getMetaData(context: Context, name: String): String {
        var result = ""
        try {
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            if (applicationInfo.metaData.get(name) != null) {
                result = applicationInfo.metaData.get(name).toString()
            }
            PPLog.d("channelCode", result)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return result
    }

    fun Fragment.showFragmentServiceErrorToast(message: String) {
        val context = this.context!!
        showServiceErrorToast(context, message)
    }

    /**
     * Reads the whole asset into memory in 1 KB chunks and decodes it once with the platform
     * default charset; any failure, including a missing asset, returns null.
     */
    fun readAssetText(mRes: Resources, path: String): String? {
        val reader = StringBuilder()

        try {
            mRes.assets.open(path).use { inputStream ->
                val output = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                var len: Int
                // read returns -1 at end of stream; the count it returns otherwise is kept so that
                // only the filled part of the buffer is written.
                while (-1 != inputStream.read(buffer).also { len = it }) {
                    output.write(buffer, 0, len)
                }
                // decode once so multi-byte characters split across reads stay intact
                reader.append(String(output.toByteArray()))
            }
        } catch (ex: Exception) {
            return null
        }
        // The regex matches a CR LF pair, so Windows line endings become a single LF.
        return reader.toString()
            .replace("\\r\\n".toRegex(), "\n")
    }

    /**
     * Uses the last URL path segment as a folder under the voice cache root, e.g. a/b/c.pcm gives
     * voice/c.pcm/. A URL without a slash gives lastIndexOf -1, so the whole string is used.
     */
    fun getVoiceCacheDir(url: String): String {
        val pcmDir =
            AppDirs.getCacheRoot() + "voice" + File.separator + url.substring(url.lastIndexOf("/") + 1)
        if (!FileUtils.exists(pcmDir)) {
            File(pcmDir).mkdirs()
        }
        return pcmDir
    }

    fun getPicDir(receiverId: String): String {
        // Each user and peer pair gets its own folder. Both IDs are reduced to their hashCode
        // values, so the folder names are numbers and may be negative.
        val mDir =
            AppDirs.getStorageRoot() + File.separator +
                UserManager.getUserId().hashCode() + File.separator +
                receiverId.hashCode() + File.separator + "pic" + File.separator
        if (!FileUtils.exists(mDir)) {
            File(mDir).mkdirs()
        }
        return mDir

    }

    fun getVideoDir(receiverId: String): String {
        // Same user and peer scheme as getPicDir, with video as the last folder.
        val mDir =
            AppDirs.getStorageRoot() + File.separator +
                UserManager.getUserId().hashCode() + File.separator +
                receiverId.hashCode() + File.separator + "video" + File.separator
        if (!FileUtils.exists(mDir)) {
            File(mDir).mkdirs()
        }
        return mDir
    }

    fun getVoiceDir(receiverId: String): String {
        // Same scheme again, with a voice folder; getVoiceCacheDir differs in keying by URL under
        // the cache root.
        val mDir =
            AppDirs.getStorageRoot() + File.separator +
                UserManager.getUserId().hashCode() + File.separator +
                receiverId.hashCode() + File.separator + "voice" + File.separator
        if (!FileUtils.exists(mDir)) {
            File(mDir).mkdirs()
        }
        return mDir
    }

    fun getCountryCode(context: Context): String {
        // Reads the system-wide primary locale, not the app's resources, so an in-app language
        // setting does not change the result; the country may be empty.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales.get(0)
        } else {
            Resources.getSystem().configuration.locale
        }
        return locale.country
    }

    /**
     * Prefers the extension that maps from the resolver's MIME type, e.g. video/mp4 gives mp4.
     * Otherwise it takes the text after the last dot in the URI path; a path without a dot is
     * returned whole, and a null path gives an empty string.
     */
    fun getFileExtension(context: Context, uri: Uri): String {
        val finalExtension =
            MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
        if (finalExtension.isNullOrEmpty()) {
            return uri.path?.substring(uri.path!!.lastIndexOf(".") + 1) ?: ""
        }
        return finalExtension ?: ""
    }

    fun getMimeType(uri: Uri): String {
        // Returns an empty string when the app context is missing or the resolver reports no type.
        return BMApplication.getAppContext()?.contentResolver?.getType(uri) ?: ""

    }

    /**
     * Returns the default display height in pixels from the window service, or 0 for a null
     * context.
     */
    fun getWindowHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay.height
    }

    fun formatIpAddress(ip: Int): String {
        // Decodes a packed IPv4 int lowest byte first, the order the Wi-Fi info uses. Example:
        // 0x0100A8C0 gives 192.168.0.1. Masking after each shift keeps sign bits out of the high
        // octet.
        return "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"
    }

    /**
     * Picks the source by the active network's type. Mobile scans interfaces like
     * getLocalIpAddress but returns null when nothing matches. Wi-Fi decodes the Wi-Fi manager's
     * address, and Ethernet delegates to getLocalIpAddress. No connected network, or any other
     * type, returns null.
     */
    fun getIpAddress(context: Context): String? {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                try {
                    val en = NetworkInterface.getNetworkInterfaces()
                    while (en.hasMoreElements()) {
                        val networkInterface = en.nextElement()
                        val enumIpAddress = networkInterface.inetAddresses
                        while (enumIpAddress.hasMoreElements()) {
                            val inetAddress = enumIpAddress.nextElement()
                            if ((!inetAddress.isLoopbackAddress) && inetAddress is Inet4Address) {
                                return inetAddress.getHostAddress()
                            }
                        }
                    }
                } catch (ex: SocketException) {
                    ex.printStackTrace()
                }
            } else if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                val wifiManager =
                    context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                return formatIpAddress(wifiInfo.ipAddress)
            } else if (networkInfo.type == ConnectivityManager.TYPE_ETHERNET) {
                return getLocalIpAddress()
            }
        }
        return null
    }


    /**
     * Like getPackageDotSuffix but without the dot. For a dotless name, lastIndexOf returns -1, so
     * startIndex + 1 is 0 and the whole name is returned instead of the fallback.
     */
    fun getPackageSuffix(context: Context): String {
        try {
            val packageName = context.packageName
            if (!TextUtils.isEmpty(packageName)) {
                val startIndex = packageName.lastIndexOf(".")
                return packageName.substring(startIndex + 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "ace"

    }

    /**
     * Context extension returning the per-app heap limit, in megabytes, from
     * ActivityManager.getMemoryClass.
     */
    fun Context.getMemoryClassMb(): Int {
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.getMemoryClass()
    }

    fun shouldShowGuide(): Boolean {
        return SettingManagerNew.isShowGuide()
    }

    /**
     * Returns top when it is 1. Otherwise it returns 2 when ChatCenter marks the chat with vid as
     * top, and 0 if not; a null vid skips that lookup.
     */
    fun getChatTopType(vid: Long?, top: Int): Int {
        return when {
            top == 1 -> top
            vid != null && ChatCenter.isTopChat(vid) -> 2
            else -> 0
        }
    }

    /**
     * Uses the system density and truncates toward zero, e.g. 3dp at density 2.75 is 8.25 and
     * gives 8.
     */
    fun dpToPx(dp: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale).toInt()
    }

    /**
     * True only in the fully mounted state; other states, such as read-only media, give false.
     */
    fun isExternalStorageMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }
}
