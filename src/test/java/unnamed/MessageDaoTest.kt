package unnamed

import androidx.room.Room
import com.aig.cloud.im.proto.AigIMContent
import com.aig.cloud.im.proto.AigIMMessage
import com.jalberex.video.chat.business.message.vo.BriefProfileEntity
import com.jalberex.video.chat.business.message.vo.MessageListEntity
import com.jalberex.video.chat.db.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageDaoTest {
    @Test
    fun storedChatReadsBackWithItsContentAndConversation() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.messageDao()
        awaitSpMigrated() // the start's migration would overwrite the uid
        7L.putMmkvValue("uid")
        val body = AigIMContent.MsgTxt.newBuilder().setContent("hi").build().toByteString()
        dao.insertChat(MessageConverter.toChatEntity(AigIMMessage.AigMessage.newBuilder()
            .setCmd(2001).setBody(body).setMsgId("m1").setSendUid(5).setReceiver(7).setReceiveTime(1000).build()))
        dao.insertMessageList(MessageListEntity().apply { chatWithId = 5; badge = 1; receiveTime = 1000 })
        db.briefProfileDao().insertBriefProfile(BriefProfileEntity().apply { id = 5; username = "Bob" })

        val chat = dao.getChatByUidAndMsg(5, "m1")!!
        MessageConverter.attachContent(chat)
        assertEquals("hi", (chat.msg as AigIMContent.MsgTxt).content)
        assertEquals(1, dao.countUnreadChats(5))
        dao.markChatsRead(5)
        assertEquals(0, dao.countUnreadChats(5))
        assertEquals("Bob", dao.getMessageList()!!.single().profile!!.username)
        assertEquals(1, dao.sumBadges())
        db.close()
    }
}
