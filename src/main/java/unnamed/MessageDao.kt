/*
 * Declares Room SQL over several tables: one row per conversation in messagelistentity, single
 * messages in chatentity, and side tables for message versions, pulled version ranges, strategy
 * history, phrases, and follow, gift, hint and chat_from records. Room generates the
 * implementation, and every method is a plain blocking call, so callers must run them off the main
 * thread unless the database was built to allow main-thread queries. Version-range rows are
 * grouped by cmd: insertPageInfo adds ranges, updatePullStatus sets hasPull on the range holding a
 * version, and getLatestPageInfo or getPageInfos read ranges back by that flag. A method returning
 * one entity from a query without LIMIT gets only the first row Room reads.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.jalberex.video.chat.business.message.vo.ChatEntity
import com.jalberex.video.chat.business.message.vo.ChatHintRecord
import com.jalberex.video.chat.business.message.vo.FollowRecordEntity
import com.jalberex.video.chat.business.message.vo.GiftTakeRecordEntity
import com.jalberex.video.chat.business.message.vo.MessageEntity
import com.jalberex.video.chat.business.message.vo.MessageListEntity
import com.jalberex.video.chat.business.message.vo.MessageVersionEntity
import com.jalberex.video.chat.business.message.vo.MsgVersionPageInfoEntity
import com.jalberex.video.chat.business.message.vo.PhraseEntity

@Dao
interface MessageDao {
    /**
     * Sorts rows with a higher topFlag first, then newest receiveTime, and caps the result at 150
     * rows. It skips the caller's own id, one fixed chatWithId and rows whose chatSendType is not
     * 0. The default uid is read from AccountSession on each call that omits it, and falls back to
     * 0 when no id is present.
     */
    @Transaction
    @Query("SELECT * FROM messagelistentity WHERE chatWithId != :uid  AND chatWithId != 10003 AND chatSendType = 0 ORDER BY topFlag DESC,receiveTime DESC LIMIT 150")
    fun getMessageList(uid: Long = AccountSession.instance.getUserId() ?: 0L): List<MessageEntity>?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessageList(messageListEntity: MessageListEntity): Long

    /**
     * Uses Room's default ABORT strategy, so one entity whose key already exists makes the call
     * throw and rolls back the whole batch. insertMessageList instead replaces the stored row and
     * returns the new row id.
     */
    @Insert()
    fun insertMessageLists(vararg entices: MessageListEntity)

    /**
     * Deletes by chatWithId, so every row for that partner goes, while deleteMessageList deletes
     * only by the entity's primary key.
     */
    @Query("DELETE FROM MessageListEntity WHERE chatWithId = :uid")
    fun deleteMessageListOf(uid: Long)

    @Delete()
    fun deleteMessageList(messageListEntity: MessageListEntity)

    @Query("SELECT * FROM messagelistentity WHERE chatWithId = :chatWithId LIMIT 1")
    fun getMessageListByChat(chatWithId: Long): MessageListEntity?

    @Query("SELECT SUM(badge)  FROM messagelistentity")
    fun sumBadges(): Int

    @Query("SELECT COUNT(*)  FROM chat_from WHERE uid = :uid")
    fun countChatFrom(uid: Long): Int

    @Query("SELECT COUNT(*)  FROM chat_from WHERE type = :type")
    fun countChatFromType(type: Long): Int

    /**
     * Has no WHERE clause, so it zeroes the badge on every conversation row; clearBadge limits
     * this to one chatWithId.
     */
    @Query("UPDATE messagelistentity SET badge = 0 ")
    fun clearBadges()

    @Query("UPDATE messagelistentity SET badge = 0 WHERE chatWithId = :chatWithId")
    fun clearBadge(chatWithId: Long)

    /**
     * Matches the primary key id, not chatWithId. getMessageList sorts by this column descending,
     * so a larger top value lists the row earlier.
     */
    @Query("UPDATE messagelistentity SET topFlag = :top WHERE id = :id")
    fun updateTopFlag(id: Long, top: Int)

    @Query("UPDATE messagelistentity SET redPackage = :redPackage WHERE id = :id")
    fun updateRedPackage(id: Long, redPackage: Int)

    /**
     * The comparison is strict: with time = 1000, a message received at 999 is deleted and one at
     * 1000 is kept.
     */
    @Query("DELETE FROM chatentity WHERE chatWithId = :uid  AND receiveTime <:time ")
    fun deleteOldChats(uid: Long, time: Long)

    @Query("SELECT COUNT(*)  FROM chatentity WHERE chatWithId = :chatWithId AND receiveTime >:time ")
    fun countChatsAfter(chatWithId: Long, time: Long): Int

    /**
     * Counts that partner's msgStatus 0 rows received strictly before time. getUnreadChatsBefore
     * and getPendingChats use the same filter to fetch those rows, newest first.
     */
    @Query("SELECT COUNT(*) FROM chatentity WHERE chatWithId = :uid AND msgStatus = 0 AND receiveTime <:time")
    fun countUnsentBefore(uid: Long, time: Long): Int

    @Query("SELECT COUNT(*)  FROM chatentity WHERE readFlag = 0 AND chatWithId = :chatWithId")
    fun countUnreadChats(chatWithId: Long): Int

    @Query("UPDATE chatentity SET readFlag = 1 WHERE readFlag = 0")
    fun markAllChatsRead()

    @Query("UPDATE chatentity SET readFlag = 1 WHERE readFlag = 0 AND chatWithId = :chatWithId")
    fun markChatsRead(chatWithId: Long)

    @Update()
    fun updateChat(chatEntity: ChatEntity)

    /**
     * REPLACE deletes any stored row with the same primary key before inserting, so re-inserting a
     * message overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChats(chatEntity: List<ChatEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChat(chat: ChatEntity): Long

    @Query("SELECT COUNT(*) FROM chat_hint_record WhERE chatWithId = :chatWithId")
    fun countHintRecords(chatWithId: Long): Int

    /**
     * IGNORE drops a conflicting record without error and keeps the copy already stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertHintRecord(chat: ChatHintRecord)

    /**
     * Removes every version row of the given type, so the type-filtered lookups return null for it
     * until insertVersion adds a row.
     */
    @Query("DELETE FROM messageversionentity WHERE type = :type")
    fun deleteVersionsByType(type: Int)

    /**
     * Needs both type and cc to match exactly, and returns null when no row has the pair.
     */
    @Query("SELECT * FROM messageversionentity WHERE type = :type AND cc = :cc")
    fun getVersionByTypeAndCc(type: Int, cc: String): MessageVersionEntity?

    @Query("SELECT * FROM messageversionentity WHERE type != :type ORDER BY msgVersion DESC")
    fun getLatestVersionExcludingType(type: Int): MessageVersionEntity?

    @Query("SELECT * FROM messageversionentity WHERE type = :type ORDER BY msgVersion DESC")
    fun getLatestVersionByType(type: Int): MessageVersionEntity?

    @Update()
    fun updateVersion(entity: MessageVersionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVersion(entity: MessageVersionEntity)

    @Delete()
    fun deleteVersion(entity: MessageVersionEntity)


    /**
     * Sets hasPull on every range of this cmd whose inclusive bounds contain msgVersion and
     * returns the number of rows changed. A range from 100 to 199 matches versions 100, 150 and
     * 199 but not 200, and a result of 0 means no stored range covers the version.
     */
    @Query("UPDATE msgversionpageinfoentity SET hasPull = :hasPull WHERE  startVersion <= :msgVersion AND endVersion>= :msgVersion AND cmd = :cmd")
    fun updatePullStatus(msgVersion: Long, cmd: Int, hasPull: Boolean): Int

    /**
     * IGNORE keeps the stored copy when a range collides on its key, so re-inserting a range does
     * not reset its hasPull flag.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPageInfo(entity: MsgVersionPageInfoEntity)

    /**
     * Among ranges of this cmd with the given flag, it returns the one with the highest
     * startVersion, or null if none match. For ranges starting at 0, 100 and 200 it yields the one
     * starting at 200.
     */
    @Query("SELECT * FROM msgversionpageinfoentity WHERE hasPull = :hasPull AND cmd = :cmd ORDER BY startVersion DESC")
    fun getLatestPageInfo(hasPull: Boolean, cmd: Int): MsgVersionPageInfoEntity?

    @Query("SELECT COUNT(*)  FROM msgversionpageinfoentity WHERE cmd = :cmd AND hasPull = :hasPull")
    fun countPageInfos(cmd: Int, hasPull: Boolean): Int

    @Query("DELETE FROM msgversionpageinfoentity WHERE cmd = :cmd")
    fun deletePageInfoByCmd(cmd: Int)

    @Query("SELECT * FROM msgversionpageinfoentity WHERE cmd = :cmd AND hasPull = :hasPull")
    fun getPageInfos(cmd: Int, hasPull: Boolean): List<MsgVersionPageInfoEntity>

    @Update()
    fun updatePageInfo(chatEntity: MsgVersionPageInfoEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStrategy(entity: StrategyHistoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStrategies(entity: List<StrategyHistoryEntity>)

    @Query("SELECT * FROM strategyhistory WHERE msgId = :msgId AND chatWithId = :chatWithId ")
    fun getStrategyByMsg(msgId: String, chatWithId: Long): StrategyHistoryEntity?

    @Query("SELECT * FROM strategyhistory ORDER BY playTime ")
    fun getAllStrategies(): List<StrategyHistoryEntity>


    /**
     * Returns unplayed strategies with a positive playTime, earliest first. Rows with playTime 0
     * or less never appear here, though getAllStrategies includes them.
     */
    @Query("SELECT * FROM strategyhistory WHERE played = 0 AND playTime > 0 ORDER BY playTime ")
    fun getStrategy(): List<StrategyHistoryEntity>

    @Delete()
    fun deleteStrategy(entity: StrategyHistoryEntity)

    @Update()
    fun updateStrategy(entity: StrategyHistoryEntity)

    /**
     * Flags every strategy of that strategyType as played in all chats. This drops them from
     * getStrategy and lets getPlayedStrategies find them.
     */
    @Query("UPDATE strategyhistory SET played=1 WHERE strategyType = :msgType")
    fun markStrategiesPlayed(msgType: Int)

    /**
     * Because of LIMIT 1, the list holds at most one row.
     */
    @Query("SELECT * FROM strategyhistory WHERE chatWithId =:chatWithId AND played = 1 LIMIT 1")
    fun getPlayedStrategies(chatWithId: Long): List<StrategyHistoryEntity>

    /**
     * ABORT makes a duplicate key throw instead of replacing, so an existing chat_from row has to
     * be changed through updateRecord.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertRecord(chatFrom: ChatFromEntity)

    @Update()
    fun updateRecord(chatFrom: ChatFromEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertFollowRecord(record: FollowRecordEntity)

    @Query("SELECT COUNT(*)  FROM followrecordentity")
    fun getFollowCount(): Int

    @Query("DELETE  FROM followrecordentity")
    fun deleteFollowRecords();

    /**
     * Looks up by msgId alone across all partners. getChatByUidAndMsg narrows the same lookup to
     * one chatWithId.
     */
    @Query("SELECT * FROM chatentity WHERE msgId = :msgId")
    fun getChatByMsgId(msgId: String): ChatEntity?

    @Query("SELECT * FROM chatentity WHERE msgId = :msgId AND msgVersion = :msgVersion AND chatWithId = :chatWithId")
    fun getChatByMsgAndVersion(msgId: String, msgVersion: Long, chatWithId: Long): ChatEntity?

    @Query("SELECT * FROM chatentity WHERE chatWithId = :uid AND msgStatus = 0 AND receiveTime <:time ORDER BY receiveTime DESC LIMIT :count")
    fun getUnreadChatsBefore(uid: Long, time: Long, count: Int): List<ChatEntity>?

    @Query("SELECT * FROM chatentity WHERE chatWithId = :uid AND msgStatus = 0 AND receiveTime <:time AND (cmd = 2001 or cmd = 2003 or cmd = 2005 or cmd = 2039) AND msgId != :msgId ORDER BY receiveTime DESC LIMIT :count")
    fun getPendingChats(uid: Long, time: Long, count: Int, msgId: String): List<ChatEntity>?

    @Query("SELECT * FROM phraseentity WHERE userId = :userId  ORDER BY useNumber DESC ")
    fun getPhrasesByUser(userId: Long): List<PhraseEntity>

    @Update()
    fun updatePhrase(phrase: PhraseEntity)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhrase(phrase: PhraseEntity)

    @Delete()
    fun deletePhrase(phrase: PhraseEntity)

    /**
     * Returns messages of one fixed cmd value from every conversation, in no set order.
     */
    @Query("SELECT * FROM chatentity WHERE cmd = 2043")
    fun getChatsByCmd2043(): List<ChatEntity>?

    @Query("DELETE FROM chatentity WHERE chatWithId NOT IN (:uids)")
    fun deleteChatsNotIn(uids: List<Long>)

    @Query("DELETE FROM chatentity WHERE chatWithId = :chatWithId")
    fun deleteChatsWith(chatWithId: Long)

    /**
     * Picks the newest msgStatus 0 row for the partner, or null when that partner has none.
     */
    @Query("SELECT * FROM chatentity WHERE chatWithId = :chatWithId AND msgStatus = 0 ORDER BY receiveTime DESC LIMIT 1")
    fun getLatestSentChat(chatWithId: Long): ChatEntity?

    @Query("SELECT * FROM chatentity WHERE sendUid = :sendUid AND cmd IN (:cmds) ORDER BY receiveTime DESC LIMIT :count")
    fun checkRedPointBinding(sendUid: Long, cmds: List<Int>, count: Int = 1): List<ChatEntity>

    /**
     * cmds is expanded into the IN list, and an empty list matches nothing. With the default count
     * of 1, only the newest row comes back. checkRedPointBinding runs the same filter on sendUid,
     * and payRedPoint defaults to 2 rows.
     */
    @Query("SELECT * FROM chatentity WHERE chatWithId = :chatWithId AND cmd IN (:cmds) ORDER BY receiveTime DESC LIMIT :count")
    fun searchIsReply(chatWithId: Long, cmds: List<Int>, count: Int = 1): List<ChatEntity>

    /**
     * Filters on sender, partner, msgFromType 0 and one fixed cmd, and keeps only the newest
     * match. getRecentChatsFrom uses another fixed cmd and returns every match after
     * reasonableTime, oldest first.
     */
    @Query("SELECT * FROM chatentity WHERE sendUid = :uid AND chatWithId = :chatWithId AND msgFromType = 0 AND cmd = 2005 ORDER BY receiveTime DESC LIMIT 1")
    fun getLatestRelayChat(uid: Long, chatWithId: Long): ChatEntity?

    @Query("SELECT * FROM chatentity WHERE sendUid = :uid AND chatWithId = :chatWithId AND msgFromType = 0 AND cmd = 2001 AND receiveTime > :reasonableTime ORDER BY receiveTime")
    fun getRecentChatsFrom(uid: Long, chatWithId: Long, reasonableTime: Long): List<ChatEntity>?

    @Query("SELECT * FROM chatentity WHERE cmd =:cmd AND chatWithId =:chatWithId ORDER BY receiveTime DESC LIMIT 1")
    fun getLatestChatByCmdAndChat(chatWithId: Long, cmd: Int): ChatEntity?

    @Query("SELECT * FROM chatentity WHERE chatWithId = :chatWithId AND cmd = :cmd ORDER BY receiveTime DESC LIMIT 1")
    fun getLatestChatByCmd(chatWithId: Long, cmd: Int): ChatEntity?

    @Query("SELECT COUNT(*)  FROM chatentity WHERE chatWithId = :chatWithId ")
    fun countChats(chatWithId: Long): Int

    /**
     * Counts only rows with chatSendType 0, the same condition getMessageList applies to
     * conversation rows; countChats counts all of the partner's rows.
     */
    @Query("SELECT COUNT(*)  FROM chatentity WHERE chatWithId = :chatWithId AND chatSendType = 0")
    fun countSentChats(chatWithId: Long): Int

    /**
     * Unlike getChatByMsgId, chatWithId must match too, so the same msgId under different partners
     * gives separate results.
     */
    @Query("SELECT * FROM chatentity WHERE chatWithId = :uid AND msgId = :msgId LIMIT 1")
    fun getChatByUidAndMsg(uid: Long, msgId: String): ChatEntity?

    @Query("SELECT * FROM chatentity WHERE cmd =:cmd AND receiver =:chatWithId LIMIT 1")
    fun getChatByCmdAndReceiver(chatWithId: Long, cmd: Int): ChatEntity?


    @Query("SELECT * FROM chatentity WHERE chatWithId = :chatWithId AND cmd IN (:cmds) ORDER BY receiveTime DESC LIMIT :count")
    fun payRedPoint(chatWithId: Long, cmds: List<Int>, count: Int = 2): List<ChatEntity>

    /**
     * The chatWithId argument is compared with the id column, and the method returns null when no
     * record has that id.
     */
    @Query("SELECT * FROM gifttakerecordentity WHERE id = :chatWithId")
    fun getGiftTakeRecord(chatWithId: Long): GiftTakeRecordEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGiftTakeRecord(giftTakeRecord: GiftTakeRecordEntity)


    /**
     * Deletes by the entity's primary key; if no stored row matches, nothing is removed and no
     * error is raised.
     */
    @Delete()
    fun deleteChat(entity: ChatEntity)
}
