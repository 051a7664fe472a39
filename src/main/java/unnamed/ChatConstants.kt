/*
 * Shared string and integer constants for the chat and matching flow, grouped into nested objects
 * by game state, event, action, like mode and result code.
 */
package unnamed

object ChatConstants {

    const val MATCH_TAG = "match_tag"
    const val WAIT_SECONDS = 30
    /**
     * ChatOptions pairs TYPE_ONE with the video chat label and TYPE_TWO with the voice chat label.
     */
    const val TYPE_ONE = 1
    const val TYPE_TWO = 2

    /**
     * 游戏状态
     */
    object PlayState {
        const val WAIT = "wait"
        const val PREPARE_TO_PLAY = "prepare_to_play"
        const val PLAYING = "playing"
        // 游戏结束
        const val END = "end"
        /**
         * END and OVER are distinct values, so a check against one does not match the other.
         */
        const val OVER = "over"

        const val ERR = "err"
    }

    /**
     * 事件类型
     */
    object EventType {
        const val TIME_OUT = "EVENT_TIME_OUT"
        const val OTHER_LEFT = "EVENT_OTHER_LEFT"
        const val USER_LEFT = "EVENT_USER_LEFT"
        const val GAME_END = "EVENT_GAME_END"
        const val MATCH_GAME_START = "EVENT_MATCH_GAME_START"
        const val LIKE_EACH_OTHER = "EVENT_LIKE_EACH_OTHER"
        const val USER_LIKE = "EVENT_USER_LIKE"
        /**
         * This value and ActionType.ROBOT_LIKE differ only by prefix, so an event and an action
         * never compare equal.
         */
        const val ROBOT_LIKE = "EVENT_ROBOT_LIKE"
        const val IN_TIME_USER_NOT_LIKE = "EVENT_IN_TIME_USER_NOT_LIKE"
    }

    /**
     * 动作类型
     */
    object ActionType {
        const val ROBOT_LIKE = "ACTION_ROBOT_LIKE"
    }

    /**
     * 点赞方式
     */
    object LikeMode {
        const val ONLY_BOTH_LIKE = "only_both_like" // 只双赞
        const val MISTAKE_BOTH_LIKE = "mistake_both_like" // 互赞误差区间
    }

    object ResultCode {
        const val RESULT_ZERO = 0
        const val RESULT_ONE = 1
        const val RESULT_TWO = 2
        const val RESULT_FOUR = 4
    }

    const val PREPARE_SECONDS = 20

}
