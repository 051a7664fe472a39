package com.jalberex.video.chat.business.message.vo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A follow the IM told of (command 2004): [followSid] followed [followRid], in message [msgId].
 */
@Entity
class FollowRecordEntity(var followSid: Long, var followRid: Long, @PrimaryKey var msgId: String)
