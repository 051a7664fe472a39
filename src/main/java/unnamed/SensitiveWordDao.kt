/*
 * Room DAO for the sensitive_word table: reads rows with status 1 and bulk-inserts words,
 * replacing rows whose key conflicts.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalberex.video.chat.sensitive.vo.SensitiveWord

@Dao
interface SensitiveWordDao {
    @Query("SELECT * FROM sensitive_word WHERE status = 1")
    fun getActiveWords(): List<SensitiveWord>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(words: List<SensitiveWord>)

    /**
     * type is a bit mask: a row matches when its type shares any bit with the argument, so 6
     * matches row types 2, 4 and 7 but not 1 or 8.
     */
    @Query("SELECT * FROM sensitive_word WHERE content=:word AND status = 1 And type & :type >0")
    fun findWords(type: Int, word: String): List<SensitiveWord>?
}
