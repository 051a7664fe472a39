/*
 * Room entity holding a followUid and a label; because rowId starts at 0, Room assigns the key on
 * insert.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "UserFollowBlockUid")
@StabilityInferred(parameters = 0)
class UserFollowBlockUid {
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0
    var followUid: Long = 0
    var label: String=""

}
