/*
 * Room table row pairing a user id with a chat-from type code, which defaults to the default
 * type's code.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.jalberex.video.chat.business.message.relationship.vo.ChatFromType

@Entity(tableName = "chat_from")
class ChatFromEntity {
    /**
     * The caller supplies the id because it is not generated.
     */
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "uid") var userId = 0L
    @ColumnInfo(name = "type") var typeCode = ChatFromType.CHAT_FROM_DEFAULT.typeCode
}
