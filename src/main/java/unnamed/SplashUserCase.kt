/*
 * Handles splash-screen work: it saves an incoming deep link on the account, picks a cached banner
 * to show and rotates to the next one, and opens the banner's target after a short delay.
 * handleDeepLink writes the account's deepLink from the intent's scheme URI, then from a Firebase
 * dynamic link inside a listener, which replaces the first value when a link is found.
 * tryShowCachedBanner reads the banner list and last-shown id from AppPreferences and posts to
 * bannerData only when the image is already on disk, otherwise it starts a download.
 * splashBannerJumpToMainPage takes a posted banner and opens it.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.cig.log.PPLog
import com.jalberex.video.chat.base.BaseActivity
import com.jalberex.video.chat.widget.banner.BannerModel
import com.cuteupro.videochat.R
import com.quavalin.gotoprotocol.LibJumpConfig
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashUserCase : BaseState() {
    private val logTag = "SplashUserCase"

    /**
     * firstGotoUrl is filled from the banner's "gotoType" field, and imgFile is set after
     * construction.
     */
    data class SplashBanner(
        val jump: String?,
        val gotoUri: String?,
        var firstGotoUrl: String?,
        var imgFile: File? = null
    )

    /**
     * Splash 页面要展示的 Banner 数据。
     */
    val bannerData = MutableLiveData<SplashBanner>()

    /**
     * 读取外部传入的 Deep Link 并保存下来。
     *
     * 两类入口：
     * - 标准 scheme 链接
     * - Firebase Dynamic Links
     */
    fun handleDeepLink(baseActivity: BaseActivity?) {
        if (baseActivity == null) {
            return
        }
        val intent = baseActivity.intent ?: return
        // 第一类入口：系统 scheme，例如 myapp://xxx
        val data = intent.data ?: Uri.EMPTY
        val dataString = data.toString()
        val scheme = baseActivity.getString(R.string.app_scheme)
        /**
         * Only links that start with the app's own scheme string are kept, and the full string is
         * stored.
         */
        if (dataString.startsWith(scheme)) {
            PPLog.d(logTag, "intent data =$dataString")
            UserManager.getAccount().deepLink = dataString
        }
        // 第二类入口：Firebase Dynamic Links
        val pendingDynamicLinkData =
            Firebase.dynamicLinks
                .getDynamicLink(intent)
        pendingDynamicLinkData
            .addOnSuccessListener { linkDate ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                if (linkDate == null) {
                    return@addOnSuccessListener
                }
                try {
                    deepLink = linkDate.link
                    if (deepLink == null) {
                        return@addOnSuccessListener
                    }
                    // The "link" parameter wins; "afl" is used only when "link" is missing or
                    // empty, and if both are missing the stored deep link is empty.
                    val link = deepLink.getQueryParameter("link") ?: ""
                    val afl = deepLink.getQueryParameter("afl") ?: ""
                    PPLog.d(logTag, "link=$link")
                    PPLog.d(logTag, "afl=$afl")
                    UserManager.getAccount().deepLink =
                        if (link.isEmpty()) afl else link
                } catch (t: Exception) {
                    Logger.log("firebase deeplink error: ", t.message, logTag)
                }
            }
            .addOnFailureListener(baseActivity) { e -> Logger.log("firebase deeplink error: ", e.message, logTag) }

    }

    /**
     * 本地有登录信息时，尝试展示已缓存的开屏 Banner。
     *
     * @return 是否成功触发了缓存 Banner 的展示
     */
    fun tryShowCachedBanner(): Boolean {
        try {
            // Either a token or user info is enough to go on; only when both are missing is no
            // banner shown.
            if (UserManager.getAccessToken() == null && UserManager.getUserInfo() == null) {
                return false
            }
            val bannerListJson = AppPreferences.getSplashBannerList()
            if (bannerListJson != null && bannerListJson.length() > 0) {
                val shownId = AppPreferences.getSplashBannerLastShowId()
                // A negative stored id turns the cached banner off for this launch.
                if (shownId < 0) {
                    return false
                }
                for (i in 0 until bannerListJson.length()) {
                    val curBanner = bannerListJson.getJSONObject(i)
                    val curBannerImage = curBanner.getString("images")
                    // Only the entry whose id equals the stored id is used; all others are
                    // skipped.
                    if (curBanner.getLong("bannerId") == shownId) {
                        if (curBannerImage.isNotEmpty()) {
                            val fileName = BannerImageCache
                                .getImagePath(curBanner.getLong("bannerId"))
                            val file = File(fileName)
                            val firstGotoUrl = bannerListJson.getJSONObject(i)?.getString("gotoType")
                            val jump = bannerListJson.getJSONObject(i)?.getString("jump")
                            val gotoUri = bannerListJson.getJSONObject(i)?.getString("gotoUri")
                            // 若刚好是最后一张，则下轮重新从第一张开始显示
                            var nextShowId = bannerListJson.getJSONObject(0).getLong("bannerId")
                            if (i + 1 < bannerListJson.length()) {
                                nextShowId = bannerListJson.getJSONObject(i + 1).getLong("bannerId")
                            }
                            // Saved before the file check, so the rotation moves on even when the
                            // image is missing and nothing is shown.
                            AppPreferences.saveSplashBannerShownId(nextShowId)
                            if (file.exists()) {
                                val splashBanner =
                                    SplashBanner(
                                        jump,
                                        gotoUri,
                                        firstGotoUrl
                                    )
                                splashBanner.imgFile = file
                                // postValue lets this run off the main thread; observers get the
                                // banner on the main thread.
                                bannerData.postValue(splashBanner)
                                return true
                            } else {
                                // With no local image, the download is queued for a later launch,
                                // the loop goes on, and the method ends with false.
                                val bannerModels = mutableListOf<BannerModel>()
                                val bannerModel =
                                    BannerModel().apply {
                                        setBannerId(curBanner.getLong("bannerId"))
                                        setImage(curBannerImage)
                                    }
                                bannerModels.add(bannerModel)
                                BannerImageCache.download(bannerModels)
                                Log.i(logTag, "splashBanner :本地不存在图片需要重新下载" + bannerModel.getBannerId())
                                Log.i(logTag, "splashBanner :$gotoUri*#*$jump")
                                Log.i(logTag, "splashBanner :file=$fileName")
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A missing JSON key or bad entry lands here and the method returns false.
            e.printStackTrace()
        }
        return false
    }

    /**
     * 延迟 300ms 后执行开屏 Banner 的跳转。
     */
    fun splashBannerJumpToMainPage(banner: SplashBanner) {
        // Waits 300 ms on the main thread; a non-empty gotoUri takes priority over the gotoType
        // and jump pair.
        MainScope().launch(Dispatchers.Main) {
            delay(300)
            if (!banner.gotoUri.isNullOrEmpty()) {
                LibJumpConfig.get().jump(banner.gotoUri, "jump_type_splash_banner")
            } else if(!TextUtils.isEmpty(banner.jump) && !TextUtils.isEmpty(banner.firstGotoUrl)) {
                // The two parts are joined with "*#*", so gotoType "a" and jump "b" become
                // "a*#*b".
                CallLauncher.launch(banner.firstGotoUrl + "*#*" + banner.jump)
            }
        }
    }
}
