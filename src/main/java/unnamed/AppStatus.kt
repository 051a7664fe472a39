/*
 * Holds one app-wide integer state, starting as active, in a single instance created lazily on the
 * first getInstance call.
 */
package unnamed

/**
 * 描述: APP自定义状态管理
 */
class AppStatus {

    var state: Int = STATE_ACTIVE

    companion object {
        const val STATE_IDLE = 0
        const val STATE_ACTIVE = 1

        private var instance: AppStatus? = null

        fun getStateActive(): Int = STATE_ACTIVE
        fun getStateIdle(): Int = STATE_IDLE

        fun getInstance(): AppStatus {
            if (instance == null) {
                instance = AppStatus()
            }
            return instance as AppStatus
        }
    }
}
