/*
 * Robolectric test that MessageConverter turns a received text message into a chat entity and back
 * again. The stored uid 7 makes the receiver the local user, so the chat partner is the sender,
 * uid 5.
 */
package unnamed

import com.aig.cloud.im.proto.AigIMContent
import com.aig.cloud.im.proto.AigIMMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageConverterTest {
    @Test
    fun receivedTextBecomesAChatWithItsSenderAndGoesBackUnchanged() {
        awaitSpMigrated() // the start's migration would overwrite the uid
        // The local uid is set equal to the message's receiver, 7.
        7L.putMmkvValue("uid")
        val body = AigIMContent.MsgTxt.newBuilder().setContent("hi").setRevokeSeconds(30).build().toByteString()
        val message = AigIMMessage.AigMessage.newBuilder()
            .setCmd(2001).setBody(body).setMsgId("m1").setMsgVersion(3).setSendUid(5).setReceiver(7).setReceiveTime(1000).build()

        val entity = MessageConverter.toChatEntity(message)
        MessageConverter.attachContent(entity)

        assertEquals(5L, entity.chatWithId)
        assertEquals("hi", (entity.msg as AigIMContent.MsgTxt).content)
        assertEquals(30L, entity.revokeSeconds)
        val back = MessageConverter.toAigMessage(entity)
        // The round trip must match the original message except that needAck is set and the
        // receive time is cleared.
        assertEquals(message.toBuilder().setNeedAck(true).clearReceiveTime().build(), back)
    }
}
