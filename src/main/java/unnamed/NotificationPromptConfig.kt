package unnamed

/**
 * Whether the app may ask the user to turn notifications on: so unless the user declined
 * ([setPromptEnabled] false), kept for the account.
 */
object NotificationPromptConfig {
    private const val KEY = "notification_prompt_enabled"

    fun isPromptEnabled(): Boolean = KEY.getMmkvValue(true)

    fun setPromptEnabled(enabled: Boolean) {
        enabled.putMmkvValue(KEY)
    }
}
