/*
 * Stores and queries match records through the injected database source. Only saving adds logic,
 * and reads and status updates pass straight through.
 */
package unnamed

import com.jalberex.video.chat.vo.MatchRecordEntity
import com.jalberex.video.chat.vo.MatchRecordProfileEntity

import javax.inject.Inject

class MatchRecordRepository @Inject constructor(
    private val localDataSource: DatabaseSource
) {
    fun saveRecord(data: MatchRecordEntity) {
        // A null or zero date is replaced by the current time in milliseconds, and any other date
        // is kept.
        if (data.date == null || data.date == 0L) {
            data.date = System.currentTimeMillis()
        }
        // Each saved record is tagged with the current account's uid, which overwrites any value
        // the caller set.
        data.saveUserId = AccountSession.currentUid()
        localDataSource.insertRecord(data)
    }



    fun getProfilesPage(pageIndex: Int, likeStatus: Int): List<MatchRecordProfileEntity> {
        return localDataSource.queryProfilesPage(pageIndex, likeStatus)
    }

    fun getLikedProfilesPage(pageIndex: Int, likeStatus: Int): List<MatchRecordProfileEntity> {
        return localDataSource.queryLikedProfilesPage(pageIndex, likeStatus)
    }

    fun getRecordsForUser(userId: Long): List<MatchRecordEntity> {
        return localDataSource.queryRecordsForUser(userId)
    }

    fun updateStatus(id: Int, newStatus: Int) {
        return localDataSource.updateStatus(id, newStatus)
    }
}
