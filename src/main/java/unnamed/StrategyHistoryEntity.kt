package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A scripted ("strategy") message of the chat with [chatWithId]: the chat entity as JSON
 * ([content]), when it is due ([receiveTime], [playTime]) and whether it was played. [payload] is
 * the script it came from, [sourceType] where the script came from.
 */
@Entity(tableName = "strategyhistory")
class StrategyHistoryEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var msgId: String = ""
    var chatWithId: Long = 0
    var status: Int = 0
    var receiveTime: Long = 0
    var playTime: Long = 0
    var played: Int = 0
    var strategyType: Int = 0
    var sourceType: Int = 0
    var content: String? = null
    var payload: String? = null
}
