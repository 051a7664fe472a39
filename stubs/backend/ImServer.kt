package backend

import com.aig.cloud.im.proto.AigIMMessage
import com.aig.cloud.im.proto.AigIMOffLine
import com.quavalin.ppim.remote.ImFrame
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stands for the app's IM server: TCP on localhost, the frames of the IM client stand-in
 * (com.quavalin.ppim.remote.ImFrame). A client logs in with an account's uid and the token that
 * [issueToken] gave it (the backend's token path); then each message it sends is acknowledged
 * with a code (0: taken), numbered with the receiver's next version, kept for the receiver and
 * delivered to the receiver's connections. A message to receiver 0 is kept for its country (cc),
 * for the locate pull. A pull (command 17, [AigIMOffLine.PullVersionReq] as body) is answered with the
 * account's messages above the client's version, a locate pull (command 19) with those of its
 * country. All in memory.
 */
class ImServer private constructor(private val server: ServerSocket) {
    private val tokens = ConcurrentHashMap<Long, ByteArray>()
    private val inboxes = ConcurrentHashMap<Long, MutableList<AigIMMessage.AigMessage>>()
    private val countryInboxes = ConcurrentHashMap<String, MutableList<AigIMMessage.AigMessage>>()
    private val connections = ConcurrentHashMap<Long, MutableList<DataOutputStream>>()

    /** "ip:port" of this server, as the token path names IM hosts. */
    val host: String get() = "${server.inetAddress.hostAddress}:${server.localPort}"

    /** A new IM token for [uid]; the one it had before is no longer taken. */
    fun issueToken(uid: Long): ByteArray = UUID.randomUUID().toString().toByteArray().also { tokens[uid] = it }

    /** The messages kept for [uid], in the order of their versions. */
    fun inboxOf(uid: Long): List<AigIMMessage.AigMessage> = inboxes[uid].orEmpty().toList()

    /** Takes [message] from its sender as a client's send would; the code of the send. */
    fun send(message: AigIMMessage.AigMessage): Int {
        if (message.msgId.isEmpty() || message.sendUid <= 0) return CODE_BAD_MESSAGE
        val box = if (message.receiver == 0L) countryInboxes.computeIfAbsent(message.cc) { CopyOnWriteArrayList() }
        else inboxes.computeIfAbsent(message.receiver) { CopyOnWriteArrayList() }
        val stored = synchronized(box) {
            message.toBuilder().setMsgVersion(box.size + 1L).setReceiveTime(System.currentTimeMillis()).build().also { box.add(it) }
        }
        if (message.receiver != 0L) connections[message.receiver].orEmpty().forEach { deliver(it, stored) }
        return CODE_OK
    }

    private fun deliver(out: DataOutputStream, message: AigIMMessage.AigMessage) {
        try {
            ImFrame(ImFrame.DELIVER, 0, 0, message.toByteArray()).write(out)
        } catch (e: Exception) {
            // the client went away; its connection is dropped by its reader
        }
    }

    private fun serve(socket: Socket) = socket.use {
        val input = DataInputStream(socket.getInputStream().buffered())
        val out = DataOutputStream(socket.getOutputStream().buffered())
        val login = ImFrame.read(input)
        val uid = java.nio.ByteBuffer.wrap(login.payload, 0, 8).long
        val token = tokens[uid]
        if (login.type != ImFrame.LOGIN || token == null || !token.contentEquals(login.payload.copyOfRange(8, login.payload.size))) {
            ImFrame(ImFrame.LOGIN, 0, CODE_BAD_TOKEN, ByteArray(0)).write(out)
            return
        }
        val mine = connections.computeIfAbsent(uid) { CopyOnWriteArrayList() }
        mine.add(out)
        try {
            ImFrame(ImFrame.LOGIN, 0, CODE_OK, ByteArray(0)).write(out)
            while (true) {
                val frame = ImFrame.read(input)
                if (frame.type != ImFrame.SEND) continue
                val message = AigIMMessage.AigMessage.parseFrom(frame.payload)
                val code = when {
                    message.sendUid != uid -> CODE_BAD_MESSAGE
                    message.cmd == CMD_PULL || message.cmd == CMD_LOCATE -> pull(out, message)
                    else -> send(message)
                }
                ImFrame(ImFrame.ACK, frame.seq, code, ByteArray(0)).write(out)
            }
        } catch (e: Exception) {
            // the client closed the connection
        } finally {
            mine.remove(out)
        }
    }

    private fun pull(out: DataOutputStream, request: AigIMMessage.AigMessage): Int {
        val req = AigIMOffLine.PullVersionReq.parseFrom(request.body)
        val box = if (request.cmd == CMD_PULL) inboxes[request.sendUid] else countryInboxes[req.cc]
        box.orEmpty().filter { it.msgVersion > req.clientMaxVersion }.forEach { deliver(out, it) }
        return CODE_OK
    }

    companion object {
        const val CODE_OK = 0
        const val CODE_BAD_TOKEN = 401
        const val CODE_BAD_MESSAGE = 400
        const val CMD_PULL = 17
        const val CMD_LOCATE = 19

        fun start(): ImServer {
            val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
            val server = ImServer(socket)
            Thread({
                while (true) {
                    val client = socket.accept()
                    Thread({ server.serve(client) }, "im-server-client").apply { isDaemon = true }.start()
                }
            }, "im-server").apply { isDaemon = true }.start()
            return server
        }
    }
}
