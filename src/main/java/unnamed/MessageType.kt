/*
 * Maps each chat message kind to an integer code. System messages use 5 to 46, and received or
 * sent content uses 100 to 125.
 */
package unnamed

enum class MessageType(val value: Int) {

    //System
    SYSTEM_EMPTY(5),//系统空白占位消息
    /**
     * System codes have gaps: there are no values at 6–9, 17–19 or 21–29.
     */
    SYSTEM_TIPS(10),
    SYSTEM_WITHDRAWN(11),
    SYSTEM_SECRET_INCOME(12),
    SYSTEM_FIRE_SECRET(13),
    SYSTEM_VIDEO_ENVELOPE_SEND(14),
    SYSTEM_VIDEO_ENVELOPE_DRAW(15),
    SYSTEM_VIDEO_ENVELOPE_BACK(16),
    SYSTEM_TIME(20),
    /**
     * The INCOMING group uses 30, 31 and 33, and the CALL group uses 35, 36 and 38. Both use
     * offsets 0, 1 and 3 from their start.
     */
    SYSTEM_INCOMING_CANCEL(30),
    SYSTEM_INCOMING_REFUSED(31),
    SYSTEM_INCOMING_DONE(33),
    SYSTEM_CALL_CANCEL(35),
    SYSTEM_CALL_REFUSED(36),
    SYSTEM_CALL_DONE(38),
    SYSTEM_MARK_FRIENDSHIP(39),
    SYSTEM_GET_RED_ENVELOPE_REMINDER(40),
    SYSTEM_INCREASE_POINTS(41),
    SYSTEM_REPLY_TIMED_OUT(42),  //回信提醒已超时
    SYSTEM_NO_POINTS(43),        //点数不足
    SYSTEM_REPLY_SOON(44),       //即将到达回信时间
    SYSTEM_STRATEGY_LETTER_REMINDER(45),      //互动策略信提醒
    SYSTEM_STRATEGY_LETTER_VIP_RENEW_GIFT(46),     //互动策略信提醒，代表包含续VIP类型礼包
    //Receive and send
    RECEIVE_TEXT(100),
    SEND_TEXT(101),
    RECEIVE_VOICE(102),
    SEND_VOICE(103),
    RECEIVE_IMG(104),
    SEND_IMG(105),
    RECEIVE_VIDEO(106),
    SEND_VIDEO(107),
    RECEIVE_GIFT(108),
    SEND_GIFT(109),
    RECEIVE_QA(110),
    /**
     * The pairing breaks here. SEND_HELLO is odd at 111 and RECEIVE_HELLO is even at 112.
     */
    SEND_HELLO(111),
    RECEIVE_HELLO(112),
    RECEIVE_GOTO_TEXT(113),
    RECEIVE_GOTO_IMG(114),
    RECEIVE_SECRET_IMG(115),
    SEND_SECRET_IMG(116),
    RECEIVE_SECRET_VIDEO(117),
    SEND_SECRET_VIDEO(118),

    RECEIVE_VIDEO_ENVELOPE(119),          //红包消息
    SEND_VIDEO_ENVELOPE(120),             //红包消息
    RECEIVE_VIDEO_FOR_ENVELOPE(121),      //红包回复消息
    SEND_VIDEO_FOR_ENVELOPE(122),         //红包回复消息
    //查看其他人资料信息
    LOOK_OTHER_PROFILE(123),             //查看其他人资料信息
    //呼叫状态样式
    CALL_STATUS_LEFT_STYLE(124),
    CALL_STATUS_RIGHT_STYLE(125),

}
