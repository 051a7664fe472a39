/*
 * Room DAO of the match_record table. The public page queries fill in the signed-in user from
 * AccountSession and turn a page index into an offset: page 2 reads LIMIT 50 OFFSET 100. The
 * protected queries carry @Transaction, so each record and whatever MatchRecordProfileEntity loads
 * alongside it are read consistently.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.jalberex.video.chat.vo.MatchRecordEntity
import com.jalberex.video.chat.vo.MatchRecordProfileEntity

/**
 * The match records on the device. Pages hold [PAGE_SIZE] records of the signed-in user, newest
 * first; page 0 is the first.
 */
@Dao
abstract class DatabaseSource {

    /**
     * REPLACE: inserting a record whose primary key already exists deletes the old row and writes
     * this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRecord(record: MatchRecordEntity)

    /** The records with this [likeStatus]. */
    fun queryProfilesPage(pageIndex: Int, likeStatus: Int): List<MatchRecordProfileEntity> =
        profilesPage(AccountSession.currentUid(), likeStatus, PAGE_SIZE, pageIndex * PAGE_SIZE)

    /** The records liked at least as far as [likeStatus]. */
    fun queryLikedProfilesPage(pageIndex: Int, likeStatus: Int): List<MatchRecordProfileEntity> =
        likedProfilesPage(AccountSession.currentUid(), likeStatus, PAGE_SIZE, pageIndex * PAGE_SIZE)

    @Query("SELECT * FROM match_record WHERE saveUserId = :userId ORDER BY date DESC, id DESC")
    abstract fun queryRecordsForUser(userId: Long): List<MatchRecordEntity>

    /**
     * Matches by row id alone, whichever user saved the record; an id that doesn't exist updates
     * nothing.
     */
    @Query("UPDATE match_record SET likeStatus = :newStatus WHERE id = :id")
    abstract fun updateStatus(id: Int, newStatus: Int)

    /**
     * Ordering by id DESC after date breaks ties between records with the same date, so
     * consecutive pages neither repeat nor skip rows.
     */
    @Transaction
    @Query("SELECT * FROM match_record WHERE saveUserId = :saveUserId AND likeStatus = :likeStatus ORDER BY date DESC, id DESC LIMIT :limit OFFSET :offset")
    protected abstract fun profilesPage(saveUserId: Long, likeStatus: Int, limit: Int, offset: Int): List<MatchRecordProfileEntity>

    /**
     * The >= makes likeStatus a threshold: with likeStatus 1, rows with 1, 2 or higher all match.
     */
    @Transaction
    @Query("SELECT * FROM match_record WHERE saveUserId = :saveUserId AND likeStatus >= :likeStatus ORDER BY date DESC, id DESC LIMIT :limit OFFSET :offset")
    protected abstract fun likedProfilesPage(saveUserId: Long, likeStatus: Int, limit: Int, offset: Int): List<MatchRecordProfileEntity>

    companion object {
        // Also the page stride: page n starts at row n × 50, so changing it moves every caller's
        // page boundaries.
        const val PAGE_SIZE = 50
    }
}
