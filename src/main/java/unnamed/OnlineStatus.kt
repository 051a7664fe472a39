package unnamed

import android.graphics.Color
import android.widget.TextView
import com.cuteupro.videochat.R

/**
 * A user's online status as the server gives it (as in ResourceProvider.setOnlineStatusIcon):
 * 1 online, 100 busy, anything else offline.
 */
object OnlineStatusColors {
    const val ONLINE = 1
    const val BUSY = 100

    fun colorOf(status: Int): Int = when (status) {
        ONLINE -> Color.parseColor("#2ED573")
        BUSY -> Color.parseColor("#FFA502")
        else -> Color.parseColor("#A4B0BE")
    }
}

object OnlineStatusHelper {
    /**
     * Shows the status's label in its colour.
     */
    fun bindStatusView(status: Int, view: TextView) {
        view.setText(
            when (status) {
                OnlineStatusColors.ONLINE -> R.string.online_status_online
                OnlineStatusColors.BUSY -> R.string.online_status_busy
                else -> R.string.online_status_offline
            }
        )
        view.setTextColor(OnlineStatusColors.colorOf(status))
    }
}
