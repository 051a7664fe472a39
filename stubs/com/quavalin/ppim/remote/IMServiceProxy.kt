/*
 * Stand-in for the maker's IM module (com.quavalin.ppim), which no registry serves: the IM client.
 * It keeps one TCP connection to the IM server of the profile (frames of [ImFrame]), logs in with
 * the profile's uid and token, sends tasks and ends each with the server's code, and hands every
 * message the server delivers to the message listener. A refused login asks the app to log in
 * again ([IMHelper.reLogin]).
 */
package com.quavalin.ppim.remote

import android.content.Context
import com.aig.cloud.im.proto.AigIMMessage
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** Told of each change of the connection: [IMServiceProxy.CONNECTED] or [IMServiceProxy.DISCONNECTED]. */
interface IMConnectionListener {
    fun onConnectionChanged(state: Int)
}

/** Handed each message the server delivers to the signed-in account. */
interface IMMessageListener {
    fun onReceive(message: AigIMMessage.AigMessage)
}

/** One frame of the IM connection: its kind, the sequence number of its task, a code and bytes. */
class ImFrame(val type: Int, val seq: Long, val code: Int, val payload: ByteArray) {
    fun write(out: DataOutputStream) = synchronized(out) {
        out.writeInt(type); out.writeLong(seq); out.writeInt(code); out.writeInt(payload.size); out.write(payload); out.flush()
    }

    companion object {
        /** Client: uid (8 bytes) and token. Server: the code of the login. */
        const val LOGIN = 1
        /** Client: a message to send. */
        const val SEND = 2
        /** Server: the code for the task of [seq]. */
        const val ACK = 3
        /** Server: a message for the account. */
        const val DELIVER = 4

        fun read(input: DataInputStream): ImFrame {
            val type = input.readInt(); val seq = input.readLong(); val code = input.readInt()
            return ImFrame(type, seq, code, ByteArray(input.readInt()).also { input.readFully(it) })
        }
    }
}

class IMServiceProxy private constructor() {
    private var socket: Socket? = null
    private var out: DataOutputStream? = null
    @Volatile private var loggedIn = false
    private val tasks = ConcurrentHashMap<Long, IMTaskWrapper>()
    private val seq = AtomicLong()
    private var connectionListener: IMConnectionListener? = null

    /** Connects to the profile's server on a thread of the client's and logs in there. */
    fun init(context: Context, profile: IMProfile?, connectionListener: IMConnectionListener?,
             messageListener: IMMessageListener?, helper: IMHelper) {
        profile ?: return
        logout()
        this.connectionListener = connectionListener
        Thread({
            try {
                val socket = Socket(profile.ip, profile.port)
                val out = DataOutputStream(socket.getOutputStream().buffered())
                synchronized(this) {
                    this.socket?.close()
                    this.socket = socket
                    this.out = out
                }
                val login = java.nio.ByteBuffer.allocate(8).putLong(profile.uid).array() + profile.authToken
                ImFrame(ImFrame.LOGIN, 0, 0, login).write(out)
                read(socket, connectionListener, messageListener, helper)
            } catch (e: Exception) {
                connectionListener?.onConnectionChanged(DISCONNECTED)
            }
        }, "im-client").apply { isDaemon = true }.start()
    }

    private fun read(socket: Socket, connectionListener: IMConnectionListener?,
                     messageListener: IMMessageListener?, helper: IMHelper) {
        try {
            val input = DataInputStream(socket.getInputStream().buffered())
            while (true) {
                val frame = ImFrame.read(input)
                when (frame.type) {
                    ImFrame.LOGIN -> if (frame.code == 0) {
                        loggedIn = true
                        connectionListener?.onConnectionChanged(CONNECTED)
                    } else {
                        close(socket)
                        helper.reLogin()
                        return
                    }
                    ImFrame.ACK -> tasks.remove(frame.seq)?.onTaskEnd(frame.code)
                    ImFrame.DELIVER -> messageListener?.onReceive(AigIMMessage.AigMessage.parseFrom(frame.payload))
                }
            }
        } catch (e: Exception) {
            // the connection closed
        }
        if (close(socket)) connectionListener?.onConnectionChanged(DISCONNECTED)
    }

    /** Closes [socket] if it is still the current connection; true if it was. */
    @Synchronized
    private fun close(socket: Socket): Boolean {
        if (this.socket !== socket) return false
        loggedIn = false
        this.socket = null
        this.out = null
        socket.close()
        tasks.keys.toList().forEach { tasks.remove(it)?.onTaskEnd(IMTaskWrapper.ERROR_NOT_CONNECTED) }
        return true
    }

    fun send(task: IMTaskWrapper) {
        val out = out
        if (!loggedIn || out == null) return task.onTaskEnd(IMTaskWrapper.ERROR_NOT_CONNECTED)
        val id = seq.incrementAndGet()
        tasks[id] = task
        try {
            ImFrame(ImFrame.SEND, id, 0, task.message.toByteArray()).write(out)
        } catch (e: Exception) {
            tasks.remove(id)?.onTaskEnd(IMTaskWrapper.ERROR_NOT_CONNECTED)
        }
    }

    /** In the foreground the client keeps (or makes again) its connection. */
    fun setForeground(context: Context, profile: IMProfile?, isForeground: Boolean, connectionListener: IMConnectionListener?,
                      messageListener: IMMessageListener?, helper: IMHelper) {
        if (isForeground && socket == null) init(context, profile, connectionListener, messageListener, helper)
    }

    /** Closes the connection; the connection listener is told. */
    fun logout() {
        val socket = socket ?: return
        if (close(socket)) connectionListener?.onConnectionChanged(DISCONNECTED)
    }

    companion object {
        const val CONNECTED = 1
        const val DISCONNECTED = 0

        private val instance = IMServiceProxy()

        @JvmStatic
        fun getInstance(): IMServiceProxy = instance
    }
}
