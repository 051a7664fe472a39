package unnamed

/** The signed-in account's app settings, in its own store. */
object SettingManagerNew {
    const val KEY_SHOW_GUIDE = "show_guide"

    /** Whether the guide is still to be shown: so until it is stored as shown. */
    fun isShowGuide(): Boolean = KEY_SHOW_GUIDE.getMmkvValue(true, AccountSession.getMmkvName())
}
