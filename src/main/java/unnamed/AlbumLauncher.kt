package unnamed

import androidx.fragment.app.Fragment
import com.cig.log.PPLog
import com.jalberex.video.chat.business.album.vo.AlbumEntity

/**
 * Opens a user's album at a photo. The album viewer is not part of this app yet: a request to open
 * it is logged, with what it would be opened with.
 */
object AlbumLauncher {
    private const val TAG = "AlbumLauncher"

    /** The album of user [uid], loaded by the viewer, at [index]. */
    fun openAlbumDefault(fragment: Fragment, uid: Long, index: Int) {
        PPLog.i(TAG, "openAlbum uid=$uid index=$index")
    }

    /** The [albums] given, of user [uid], at [index]. */
    fun openAlbums(fragment: Fragment, albums: ArrayList<AlbumEntity>, uid: Long, index: Int) {
        PPLog.i(TAG, "openAlbums uid=$uid index=$index of ${albums.size}")
    }
}
