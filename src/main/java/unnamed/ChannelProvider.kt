package unnamed

import android.content.pm.PackageManager
import com.jalberex.video.chat.BMApplication

/**
 * The distribution channel the build names in the manifest's `CHANNEL` meta-data, or "".
 */
object ChannelProvider {
    private const val META_CHANNEL = "CHANNEL"

    @JvmStatic
    fun getChannelName(): String {
        val context = BMApplication.getAppContext()
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString(META_CHANNEL) ?: ""
    }
}
