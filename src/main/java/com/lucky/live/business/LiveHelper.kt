package com.lucky.live.business

/** Texts of the live room. */
object LiveHelper {
    /** Seconds as mm:ss, e.g. 89 gives "01:29". */
    fun formatCountDown(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)
}
