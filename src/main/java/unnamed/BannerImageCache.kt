/*
 * Saves each banner to files/splash_banner under its id. getImagePath returns that path whether or
 * not the file exists yet, so readers must check exists(). download runs its banners one after
 * another on the IO dispatcher in GlobalScope, so it is not tied to any screen's lifecycle.
 */
package unnamed

import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.widget.banner.BannerModel
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The splash banners' images on disk, one file a banner id under the app's files; [download]
 * fetches the missing ones in the background.
 */
object BannerImageCache {
    private const val TAG = "BannerImageCache"

    fun getImagePath(bannerId: Long): String =
        File(File(BMApplication.getAppContext().filesDir, "splash_banner"), bannerId.toString()).path

    fun download(banners: List<BannerModel>) {
        GlobalScope.launch(Dispatchers.IO) {
            for (banner in banners) {
                val file = File(getImagePath(banner.bannerId))
                // A file already present is never fetched again, even if the banner's image URL
                // has changed.
                if (file.exists() || banner.image.isNullOrEmpty()) continue
                try {
                    file.parentFile?.mkdirs()
                    // Writing to .part first means the final path appears only after a full copy.
                    // A failed copy leaves the .part file, which the next run truncates and writes
                    // again.
                    val part = File(file.path + ".part")
                    URL(banner.image).openStream().use { input ->
                        part.outputStream().use { input.copyTo(it) }
                    }
                    part.renameTo(file)
                } catch (e: Exception) {
                    PPLog.e(TAG, "download ${banner.image} failed: ${e.message}")
                }
            }
        }
    }
}
