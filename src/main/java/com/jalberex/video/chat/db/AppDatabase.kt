package com.jalberex.video.chat.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.protobuf.ByteString
import com.dhnlib.buried_db.vo.BuriedPointEntity
import com.jalberex.video.chat.business.gift.vo.LiveGiftEntity
import com.jalberex.video.chat.business.message.vo.BriefProfileEntity
import com.jalberex.video.chat.business.message.vo.ChatEntity
import com.jalberex.video.chat.business.message.vo.ChatHintRecord
import com.jalberex.video.chat.business.message.vo.FollowRecordEntity
import com.jalberex.video.chat.business.message.vo.GiftTakeRecordEntity
import com.jalberex.video.chat.business.message.vo.MessageListEntity
import com.jalberex.video.chat.business.message.vo.MessageVersionEntity
import com.jalberex.video.chat.business.message.vo.MsgVersionPageInfoEntity
import com.jalberex.video.chat.business.message.vo.PhraseEntity
import com.jalberex.video.chat.sensitive.vo.SensitiveWord
import com.jalberex.video.chat.vo.MatchRecordEntity
import unnamed.BriefProfileDao
import unnamed.BuriedPointDao
import unnamed.ChatFromEntity
import unnamed.DatabaseSource
import unnamed.GiftDao
import unnamed.MessageDao
import unnamed.SensitiveWordDao
import unnamed.StrategyHistoryEntity

/**
 * The app's local database ([NAME]); DBManager keeps one for the app, which AppModule provides.
 */
@Database(
    entities = [MatchRecordEntity::class, BriefProfileEntity::class, BuriedPointEntity::class, SensitiveWord::class,
        ChatEntity::class, MessageListEntity::class, ChatFromEntity::class, ChatHintRecord::class,
        MessageVersionEntity::class, MsgVersionPageInfoEntity::class, StrategyHistoryEntity::class,
        FollowRecordEntity::class, PhraseEntity::class, GiftTakeRecordEntity::class, LiveGiftEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(AppDatabase.Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun databaseSource(): DatabaseSource

    abstract fun briefProfileDao(): BriefProfileDao

    abstract fun buriedPointDao(): BuriedPointDao

    abstract fun sensitiveWordDao(): SensitiveWordDao

    abstract fun messageDao(): MessageDao

    abstract fun giftDao(): GiftDao

    /** A message's content is kept as its bytes. */
    class Converters {
        @TypeConverter
        fun fromByteString(value: ByteString?): ByteArray? = value?.toByteArray()

        @TypeConverter
        fun toByteString(value: ByteArray?): ByteString? = value?.let { ByteString.copyFrom(it) }
    }

    companion object {
        const val NAME = "video_chat.db"
    }
}
