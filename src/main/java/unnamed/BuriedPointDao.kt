/*
 * Room data access for tb_buried rows: insert, read in batches, and delete by row or by time.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dhnlib.buried_db.vo.BuriedPointEntity

@Dao
interface BuriedPointDao : UploadDao<BuriedPointEntity> {


    /**
     * REPLACE overwrites any row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(briefProfileEntity: BuriedPointEntity): Long

    /**
     * Each call returns at most 200 rows.
     */
    @Query("SELECT * FROM tb_buried limit 200")
    override fun getAll(): List<BuriedPointEntity>?

    @Query("DELETE FROM tb_buried WHERE dbTime = :dbTime")
    fun deleteByTime(dbTime: Long)

    @Delete
    override fun delete(row: BuriedPointEntity)


}
