package unnamed

import android.app.AlertDialog
import com.cig.log.PPLog
import com.cuteupro.videochat.R
import com.jalberex.video.chat.base.BaseFragment

/**
 * Tells the user that the album cannot be bought; [from] is the page that asked.
 */
object AlbumErrorDialog {
    fun show(fragment: BaseFragment, from: Int) {
        PPLog.i("AlbumErrorDialog", "from=$from")
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(R.string.album_buy_error)
            .setPositiveButton(R.string.gift_dialog_ok, null)
            .show()
    }
}
