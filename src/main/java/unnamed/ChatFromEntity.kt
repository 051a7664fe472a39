package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.jalberex.video.chat.business.message.relationship.vo.ChatFromType

@Entity(tableName = "chat_from")
class ChatFromEntity {
    /**
     * The caller must set userId before insert because it is not generated. Each user has at most
     * one row.
     */
    @PrimaryKey(autoGenerate = false)
    var userId = 0L
    var typeCode = ChatFromType.CHAT_FROM_DEFAULT.typeCode
}
