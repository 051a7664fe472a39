/*
 * Owns a thread with its own Looper and EGL state; the thread is started by the init block. run
 * creates the EglCore and blocks until surfaceTexture is set, whose setter wakes it. It then
 * builds the window surface, runs the tasks queued by runOnGlThread, publishes the handler and
 * loops. Before the handler exists, requestDraw, setSurface and releaseEgl do nothing, while
 * runOnGlThread queues its task. releaseEgl frees the EGL objects and quits the looper, which ends
 * run.
 */
package unnamed

import com.quavalin.ppcamera.gles.EglCore
import com.quavalin.ppcamera.gles.WindowSurface
import android.graphics.SurfaceTexture
import android.opengl.EGLContext
import android.os.Handler
import android.os.Looper
import android.view.Surface
import java.util.ArrayDeque
import java.util.Queue

/**
 * A handler thread for easier management of GL surfaces.
 *
 */
class GLRenderThread(val sharedContext: EGLContext? = null) : Runnable {
    private var eglCore: EglCore? = null
    private var windowSurface: WindowSurface? = null
    private var handler: Handler? = null
    var frameListener: FrameListener? = null

    /**
     * Request draw on the GL thread that is owned by this
     */
    fun requestDraw() {
        val handler = handler
        handler?.post(Runnable {
            windowSurface?.makeCurrent()
            frameListener?.onDrawFrame()
            windowSurface?.swapBuffers()
        })
    }

    /**
     * Make the window surface current on the calling thread
     */
    fun makeCurrent() {
        windowSurface?.makeCurrent()
    }

    /**
     * The lock pairs with the drain in run, so each task is either queued before the drain or
     * posted to the handler, never lost in between.
     */
    fun runOnGlThread(runnable: Runnable) {
        synchronized(lock) {
            val handler = handler
            if (handler == null) {
                pendingTasks.add(runnable)
            } else {
                handler.post(runnable)
            }
        }
    }

    /**
     * Set the surface for this thread
     *
     * @param surface
     */
    fun setSurface(surface: Surface) {
        val handler = handler
        handler?.post { createWindowSurface(surface) }
    }

    var surfaceTexture: SurfaceTexture? = null
        set(value) {
            field = value
            synchronized(lock) { lock.notify() }
        }

    private val pendingTasks: Queue<Runnable> = ArrayDeque()
    private val lock = Object()

    /**
     * Any previous window surface is released before it is replaced, and the new one is made
     * current.
     */
    private fun createWindowSurface(surface: Surface) {
        if (windowSurface != null) {
            windowSurface!!.release()
        }
        windowSurface = WindowSurface(eglCore!!, surface, false)
        windowSurface!!.makeCurrent()
    }

    fun releaseEgl() {
        val handler = handler
        handler?.post {
            if (windowSurface != null) {
                windowSurface!!.release()
            }
            windowSurface = null
            if (eglCore != null) {
                eglCore!!.release()
            }
            eglCore = null
            handler?.looper?.quit()
        }
    }

    override fun run() {
        Looper.prepare()
        eglCore = EglCore(sharedContext, 1)
        synchronized(lock) {
            // The loop rechecks the field. This covers a texture set before waiting began and
            // wakeups without a change.
            while (surfaceTexture == null) {
                lock.wait()
            }
        }
        windowSurface = WindowSurface(eglCore!!, surfaceTexture!!)
        windowSurface!!.makeCurrent()
        // Draining and setting the handler under one lock keeps queued tasks in order and ahead of
        // later posts.
        synchronized(lock) {
            while (pendingTasks.size > 0) {
                pendingTasks.poll()?.run()
            }
            handler = Handler()
        }
        Looper.loop()
        handler = null
    }

    interface FrameListener {
        fun onDrawFrame()
    }

    /**
     * The init block comes after pendingTasks and lock are initialised, so the new thread never
     * sees them null.
     */
    init {
        Thread(this, "GLRenderThread").start()
    }
}
