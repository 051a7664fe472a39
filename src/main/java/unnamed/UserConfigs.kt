package unnamed

/**
 * The signed-in user's own settings as the screens read them: the id, and the greeting message
 * setting (the auto-message rows as JSON, "" while none is set) kept in the account's own store.
 */
object UserConfigs {
    fun getUid(): Long = AccountSession.getUserId() ?: 0L

    fun getMyUid(): Long = getUid()

    fun uid(): Long = getUid()

    fun getMessageSetting(): String = "setting".getMmkvValue("", AccountSession.getMmkvName())

    fun autoMessageJson(): String = getMessageSetting()
}

typealias UserConfig = UserConfigs
