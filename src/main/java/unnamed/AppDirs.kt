package unnamed

import com.jalberex.video.chat.BMApplication
import java.io.File

/** The app's folders: its root (external files, else the cache), its cache and its private files. */
object AppDirs {
    /** Ends with a separator. */
    fun getRootDir(): String = ResourceProvider.getStorageDir(BMApplication.getAppContext(), null) + File.separator

    /** Ends with a separator. */
    fun getCacheRoot(): String = BMApplication.getAppContext().cacheDir.path + File.separator

    fun getStorageRoot(): String = BMApplication.getAppContext().filesDir.path
}
