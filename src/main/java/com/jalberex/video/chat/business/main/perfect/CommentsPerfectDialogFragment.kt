package com.jalberex.video.chat.business.main.perfect

import androidx.fragment.app.DialogFragment

/**
 * The profile-completion prompt, which the first commit does not hold: only whether the user
 * accepted it (null while not asked), which other parts read.
 */
class CommentsPerfectDialogFragment : DialogFragment() {
    companion object {
        private var receive: Boolean? = null

        @JvmStatic
        fun isReceive(): Boolean? = receive
    }
}
