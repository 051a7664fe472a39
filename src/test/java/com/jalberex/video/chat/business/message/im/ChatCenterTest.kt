/*
 * Tests ChatCenter over the shared test backend's IM. Each test signs in account 700, with
 * profiles on the server for the other accounts, and opens the main page to connect IM. It then
 * sends or receives messages and reads the message DAO, the IM connection state, the notification
 * manager and the server's inboxes. waitFor idles the main looper until a condition holds or 10 s
 * pass, then asserts it.
 */
package com.jalberex.video.chat.business.message.im

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import backend.TestBackend
import com.aig.cloud.im.proto.AigIMContent
import com.aig.cloud.im.proto.AigIMMessage
import com.aig.pepper.proto.StrategyResOuterClass
import com.aig.pepper.proto.UserProfileInfo
import com.jalberex.video.chat.business.main.MainActivity
import com.jalberex.video.chat.business.message.vo.ChatEntity
import com.google.protobuf.ByteString
import com.quavalin.ppim.remote.IMServiceProxy
import com.quavalin.ppim.utils.IMUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AccountSession
import unnamed.CommandConstants
import unnamed.IMManager
import unnamed.MessageConverter
import unnamed.NotificationHelper
import unnamed.UserManager
import unnamed.awaitSpMigrated
import unnamed.putMmkvValue

@RunWith(RobolectricTestRunner::class)
class ChatCenterTest {
    private val server = TestBackend.server

    /**
     * Runs before each test: both profiles exist on the server and 700 is the stored uid, but IM
     * connects only in startMainPage.
     */
    @Before
    fun signIn() {
        server.putProfile(UserProfileInfo.UserProfile.newBuilder().setUid(ME).setUsername("Alice").build())
        server.putProfile(UserProfileInfo.UserProfile.newBuilder().setUid(BOB).setUsername("Bob").build())
        awaitSpMigrated()
        ME.putMmkvValue("uid")
    }

    private fun startMainPage() {
        // Posting DISCONNECTED first keeps the wait from passing on a CONNECTED value left by an
        // earlier connection.
        IMManager.connectionState.postValue(IMServiceProxy.DISCONNECTED)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { IMManager.connectionState.value == IMServiceProxy.CONNECTED }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    /** The notifications NotificationHelper showed (it keeps the manager of the app it first served). */
    private fun notifications(): List<Notification> {
        // get(null) works because the field is static.
        val field = NotificationHelper::class.java.getDeclaredField("notificationManager").apply { isAccessible = true }
        return shadowOf(field.get(null) as NotificationManager).allNotifications
    }

    /**
     * Builds a text chat row: command 2001, a MsgTxt body and a fresh id. chatWithId is the other
     * party, whichever side sends.
     */
    private fun text(content: String, from: Long, to: Long) = ChatEntity().apply {
        cmd = 2001
        body = AigIMContent.MsgTxt.newBuilder().setContent(content).build().toByteString()
        msgId = IMUtils.getMID()
        sendUid = from
        receiver = to
        chatWithId = if (from == ME) to else from
    }

    @Test
    fun textFromAnotherAccountIsStoredPostedAndNotifiedWithTheSendersName() {
        startMainPage()
        // a text whose body is no text is skipped; the connection and the text after it stay
        val unreadable = text("", BOB, ME).apply { body = ByteString.copyFrom(byteArrayOf(-1, -1)) }
        // send returns 0 for the unreadable message too. The real check is that the readable one
        // after it still arrives and the connection stays CONNECTED.
        assertEquals(0, server.im.send(MessageConverter.toAigMessage(unreadable)))
        val message = MessageConverter.toAigMessage(text("hi Alice", BOB, ME))
        assertEquals(0, server.im.send(message))

        waitFor { notifications().any { it.extras.getString(Notification.EXTRA_TITLE) == "Bob" } }
        val shown = notifications().last { it.extras.getString(Notification.EXTRA_TITLE) == "Bob" }
        assertEquals("hi Alice", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(message.msgId, ChatCenter.newMessageLiveData.value?.msgId)
        val stored = ChatCenter.messageDao!!.getChatByUidAndMsg(BOB, message.msgId)!!
        // Exactly one unread chat from BOB, so the unreadable message left no unread row.
        assertEquals(1, ChatCenter.messageDao!!.countUnreadChats(BOB))
        assertEquals(BOB, stored.sendUid)
        assertEquals(IMServiceProxy.CONNECTED, IMManager.connectionState.value)
    }

    @Test
    fun afterASessionEndsTheNextAccountGetsItsWaitingMessages() {
        server.putProfile(UserProfileInfo.UserProfile.newBuilder().setUid(CAROL).setUsername("Carol").build())
        // Two messages wait for 700 before it connects; the connection pulls both, raising
        // msgVersion to at least 2.
        repeat(2) { server.im.send(MessageConverter.toAigMessage(text("hi $it", CAROL, ME))) }
        startMainPage()
        waitFor { IMManager.msgVersion >= 2 }
        // userType and the balance get non-default values, so the assert after logout shows that
        // logout reset them.
        2L.putMmkvValue("userType")
        AccountSession.updateDiamond(30L)
        UserManager.logout()
        waitFor { IMManager.connectionState.value == IMServiceProxy.DISCONNECTED }
        assertTrue(AccountSession.userType() == 0 && !AccountSession.hasEnoughBalance())

        // Carol's one waiting message has version 1, below the version Alice's session pulled to
        val waiting = MessageConverter.toAigMessage(text("hi Carol", ME, CAROL))
        server.im.send(waiting)
        // The waiting message reaches the DAO only if the version the earlier session reached does
        // not carry over to CAROL's session.
        CAROL.putMmkvValue("uid")
        startMainPage()
        waitFor { ChatCenter.messageDao!!.getChatByUidAndMsg(ME, waiting.msgId) != null }
    }

    @Test
    fun textTheUserSendsReachesTheOtherAccountAndIsMarkedSent() {
        startMainPage()
        val chat = text("hello Bob", ME, BOB)
        ChatCenter.sendMessage(chat)

        // Sending finishes asynchronously. FLAG_TWO is the status this test takes as sent, and the
        // server inbox must then hold exactly one copy.
        waitFor { ChatCenter.messageDao!!.getChatByMsgId(chat.msgId)?.sendStatus == CommandConstants.FLAG_TWO }
        val received = server.im.inboxOf(BOB).single { it.msgId == chat.msgId }
        assertEquals("hello Bob", AigIMContent.MsgTxt.parseFrom(received.body).content)
        assertEquals(ME, received.sendUid)
    }

    @Test
    fun textSentWhileLoggedOutFailsAndStaysWithTheUser() {
        startMainPage()
        // With IM logged out, sendMessage marks the row SEND_FAILED before it returns, so no wait
        // is needed, and the server never gets the message.
        IMManager.createInstance().logoutIM()
        val chat = text("are you there", ME, BOB)
        ChatCenter.sendMessage(chat)

        assertEquals(ChatCenter.SEND_FAILED, ChatCenter.messageDao!!.getChatByMsgId(chat.msgId)!!.sendStatus)
        assertTrue(server.im.inboxOf(BOB).none { it.msgId == chat.msgId })
    }

    @Test
    fun strategyOfTheLoginBecomesChatRows() {
        // One scripted sender with two messages whose fields differ in type: chat_msg_type is 1
        // and "1.0", and undo_second is "30" and 0. Both number and string forms must parse.
        server.putStrategy("getLoginStrategy", StrategyResOuterClass.StrategyRes.newBuilder()
            .addUserInfos(StrategyResOuterClass.StrategyUserInfo.newBuilder().setUid(SCRIPTED).setTimeDelay(0))
            .addStrategys("""[{"chat_msg_type":1,"msg":"nice to meet you","delay_second":0,"undo_second":"30"},
                {"chat_msg_type":"1.0","msg":"how are you","delay_second":2,"undo_second":0}]""")
            .setStrategyType(1).setLoginDays(1).build())
        startMainPage()

        waitFor { ChatCenter.messageDao!!.countChats(SCRIPTED) == 2 }
        val chats = ChatCenter.loadChatList(SCRIPTED, Long.MAX_VALUE, 10)!!
        assertEquals(listOf("nice to meet you", "how are you"), chats.map { (it.msg as AigIMContent.MsgTxt).content })
        // delay_second values of 0 and 2 put the two receive times 2 × 1000 = 2000 ms apart.
        assertEquals(2000L, chats[1].receiveTime - chats[0].receiveTime)
        // The string "30" becomes revokeSeconds 30.
        assertEquals(30L, chats[0].revokeSeconds)
        // Both strategy rows are stored, next to the two chat rows.
        assertEquals(2, ChatCenter.messageDao!!.getAllStrategies().count { it.chatWithId == SCRIPTED })
    }

    companion object {
        const val ME = 700L
        const val BOB = 500L
        const val SCRIPTED = 900L
        const val CAROL = 701L
    }
}
