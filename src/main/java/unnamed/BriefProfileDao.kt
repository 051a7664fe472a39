/*
 * Declares the Room queries for the briefprofileentity table, which caches short user profiles
 * keyed by id. Both inserts use REPLACE, so saving a profile whose id is already stored overwrites
 * that row instead of failing. Greet status can be read once, read as LiveData, or written by a
 * targeted UPDATE.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.jalberex.video.chat.business.message.vo.BriefProfileEntity

@Dao
interface BriefProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBriefProfiles(briefProfiles: List<BriefProfileEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBriefProfile(briefProfile: BriefProfileEntity)

    /**
     * Rows with a null distance are left out, so only profiles with a known distance come back for
     * the given country.
     */
    @Query("SELECT * FROM briefprofileentity WHERE distance NOTNULL and country= :country")
    fun getBriefProfilesByCountry(country: String): List<BriefProfileEntity>

    /**
     * Null when no row has this id or its greetStatus is null.
     */
    @Query("SELECT greetStatus FROM briefprofileentity  WHERE id = :uid")
    fun getGreetStatus(uid: Long): Int?

    @Query("SELECT greetStatus FROM briefprofileentity  WHERE id = :uid")
    fun getGreetStatusLiveData(uid: Long): LiveData<Int>?

    @Query("UPDATE briefprofileentity SET greetStatus = :status WHERE id = :uid")
    fun updateGreetStatus(status: Int,uid: Long)

    @Query("select * from briefprofileentity where id in (:ids)")
    fun getBriefProfilesByIds(ids: List<Long>): List<BriefProfileEntity>

    /**
     * Rows are matched by primary key, and profiles with no stored row are skipped rather than
     * added.
     */
    @Update
    fun updateBriefProfiles(briefProfiles: List<BriefProfileEntity>)

    @Query("SELECT * FROM briefprofileentity WHERE id = :chatWithId LIMIT 1")
    fun getBriefProfileById(chatWithId: Long): BriefProfileEntity?
}
