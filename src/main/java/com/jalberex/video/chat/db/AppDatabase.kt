package com.jalberex.video.chat.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dhnlib.buried_db.vo.BuriedPointEntity
import com.jalberex.video.chat.business.message.vo.BriefProfileEntity
import com.jalberex.video.chat.sensitive.vo.SensitiveWord
import com.jalberex.video.chat.vo.MatchRecordEntity
import unnamed.BriefProfileDao
import unnamed.BuriedPointDao
import unnamed.DatabaseSource
import unnamed.SensitiveWordDao

/**
 * The app's local database ([NAME]); AppModule keeps one for the app.
 */
@Database(
    entities = [MatchRecordEntity::class, BriefProfileEntity::class, BuriedPointEntity::class, SensitiveWord::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun databaseSource(): DatabaseSource

    abstract fun briefProfileDao(): BriefProfileDao

    abstract fun buriedPointDao(): BuriedPointDao

    abstract fun sensitiveWordDao(): SensitiveWordDao

    companion object {
        const val NAME = "video_chat.db"
    }
}
