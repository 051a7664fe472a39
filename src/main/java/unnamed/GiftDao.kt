/*
 * Room builds the implementation; the queries read and write the live_gift table, and the two
 * updates record where a gift's files were saved.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalberex.video.chat.business.gift.vo.LiveGiftEntity

/** The gifts the device keeps (AppDatabase), with the paths of their downloaded files. */
@Dao
interface GiftDao {
    @Query("SELECT * FROM live_gift WHERE giftId = :giftId")
    fun findById(giftId: String): LiveGiftEntity?

    @Query("SELECT * FROM live_gift")
    fun getAll(): List<LiveGiftEntity>

    /**
     * A row whose key already exists is replaced whole, so its path columns take what the new
     * entity holds.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(gift: LiveGiftEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(gifts: List<LiveGiftEntity>)

    /**
     * Sets the path on every row with that address; with no match nothing changes.
     */
    @Query("UPDATE live_gift SET audioPath = :savePath WHERE audioUrl = :audioUrl")
    fun updateAudioPath(audioUrl: String, savePath: String)

    @Query("UPDATE live_gift SET localPath = :savePath WHERE giftAnimUrl = :giftAnimUrl")
    fun updateAnimPath(giftAnimUrl: String, savePath: String)
}
