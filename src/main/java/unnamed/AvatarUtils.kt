package unnamed

import com.cuteupro.videochat.R
import com.facebook.drawee.view.SimpleDraweeView

object AvatarUtils {
    /** Shows [avatar]; the app's one default avatar stands for either [gender] while there is none. */
    @Suppress("UNUSED_PARAMETER")
    fun loadAvatar(view: SimpleDraweeView, gender: Int, avatar: String?) {
        view.hierarchy.setPlaceholderImage(R.drawable.avatar_placeholder)
        view.loadUrl(avatar)
    }
}
