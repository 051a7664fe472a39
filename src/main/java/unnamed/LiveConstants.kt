/*
 * Shared live-room constants: status and code numbers, string names for events and bundle keys,
 * and one process-wide LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object LiveConstants {
    /**
     * These numbers carry no meaning in this code; only the places that compare against them
     * define it.
     */
    const val STATUS_3 = 3
    const val STATUS_4 = 4
    const val STATUS_5 = 5
    const val STATUS_6 = 6
    const val STATUS_7 = 7
    const val STATUS_8 = 8
    const val STATUS_9 = 9
    const val STATUS_10 = 10
    const val CODE_1000 = 1000
    const val CODE_1001 = 1001
    const val CODE_1002 = 1002
    const val CODE_1003 = 1003
    const val CODE_50000 = 50000
    const val CODE_10000034 = 10000034
    /**
     * A fixed string ID, kept as text rather than a number.
     */
    const val BUSINESS_ID = "20203001"

    /**
     * These event names are matched as strings, so a sender and an observer must use the same
     * constant for the event to arrive.
     */
    const val EVENT_PROFILE_FOLLOW = "LIVE_PROFILE_FOLLOW"
    const val EVENT_PROFILE_REPORT = "LIVE_PROFILE_REPORT"
    const val EVENT_PROFILE_INFO = "LIVE_PROFILE_INFO"
    const val EVENT_PROFILE_FOLLOW_STATUS = "LIVE_PROFILE_FOLLOW_STATUS"

    /**
     * 用户点击引导事件
     */
    const val EVENT_GUIDE_CLICK = "LIVE_GUIDE_CLICK"

    /**
     * 用户检查关注状态事件
     */
    const val EVENT_CHECK_FOLLOW = "LIVE_CHECK_FOLLOW"

    /**
     * 列表项长按事件
     */
    const val EVENT_ITEM_LONG_CLICK = "LIVE_ITEM_LONG_CLICK"

    /**
     * 贡献榜的消失事件
     */
    const val EVENT_CONTRIBUTOR_DISMISS = "LIVE_CONTRIBUTOR_DISMISS"

    /**
     * 贡献榜的刷新事件
     */
    const val EVENT_CONTRIBUTOR_LIST_REFRESH = "LIVE_CONTRIBUTOR_LIST_REFRESH"
    const val EVENT_CONTRIBUTOR_LIST_FOLLOW = "LIVE_CONTRIBUTOR_LIST_FOLLOW"
    const val EVENT_CONTRIBUTOR_LIST_SEND = "LIVE_CONTRIBUTOR_LIST_SEND"

    //是否在开播的状态中（直播间是否在开播中）
    const val LIVE_SHOW_KEY = "live_show"
    /**
     * One instance exists for the whole process, so every observer sees the same Long value.
     */
    val longLiveData = MutableLiveData<Long>()
    /**
     * A var, not a const, so any code can reassign it at runtime and readers get the latest value.
     */
    var scrollLiveTag: String = "SCROLL_LIVE_TAG"
    /**
     * These two fill in the low end of the STATUS_3 to STATUS_10 numbers above.
     */
    const val STATUS_1 = 1
    const val STATUS_2 = 2
    /**
     * Gift event names, including the names for showing, hiding and timing the combo view.
     */
    const val EVENT_GIFT_CHANGE_SPEEDY_LIST = "GIFT_CHANGE_SPEEDY_LIST"
    const val GIFT_CLICK_KEY= "gift_click_key"
    const val EVENT_GIFT_COMBO_TIME = "GIFT_COMBO_TIME"
    const val EVENT_GIFT_SHOW_COMBO_VIEW = "GIFT_SHOW_COMBO_VIEW"
    const val EVENT_GIFT_HIDE_COMBO_VIEW = "GIFT_HIDE_COMBO_VIEW"

    const val EVENT_ROOM_PRIVATE_MSG = "ROOM_PRIVATE_MSG"

    //直播数据更新
    const val EVENT_ROOM_UPDATE_LIVE_DATA = "ROOM_UPDATE_LIVE_DATA"

    //直播数据对应的key
    const val BUNDLE_KEY_LIVE_DATA = "bundle_key_live_data"

    //页面的index的key
    const val LIVE_INDEX_KEY = "live_index"

    /**
     * Nested object; callers reach these constants as LiveConstants.ChatRoomKeys.NAME.
     */
    object ChatRoomKeys {
        /**
         * 聊天室被禁言事件
         */
        const val EVENT_CHAT_ROOM_BANNED = "CHAT_ROOM_BANNED"

        /**
         * 聊天室状态改变事件
         */
        const val EVENT_CHAT_ROOM_STATUS_CHANGE = "CHAT_ROOM_STATUS_CHANGE"

        /**
         * 聊天室状态key，通过这个key获取聊天室状态
         */
        const val CHAT_ROOM_STATE_KEY = "chat-room-state-key"

        /**
         * 加入聊天室错误事件
         */
        const val EVENT_CHAT_ROOM_JOIN_ERROR = "chat_room_join_error"
        /**
         * A gift event placed in ChatRoomKeys, so it is reached through that path rather than
         * directly from LiveConstants.
         */
        const val EVENT_GIFT_FOR_TRUMPET = "GIFT_FOR_TRUMPET"
    }
}
