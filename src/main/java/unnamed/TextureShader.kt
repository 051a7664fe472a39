package unnamed

import android.opengl.GLES20
import com.quavalin.ppcamera.gles.GlUtil
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/** A float view of this buffer in native order, as GL reads it. */
fun ByteBuffer.toFloatBuffer(): FloatBuffer = order(ByteOrder.nativeOrder()).asFloatBuffer()

/**
 * Draws a 2D texture over the viewport as a four-vertex strip: prepare, set the vertex and
 * texture coordinates and the texture, draw, finish. Needs a current GL context.
 */
class TextureShader {
    private val program = GlUtil.createProgram(VERTEX, FRAGMENT)
    private val position = GLES20.glGetAttribLocation(program, "position")
    private val texCoord = GLES20.glGetAttribLocation(program, "iTexCoord")
    private var textureId = 0

    fun prepare() {
        GLES20.glUseProgram(program)
    }

    fun setVertexBuffer(buffer: FloatBuffer) {
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, buffer)
    }

    fun setTexCoordBuffer(buffer: FloatBuffer) {
        GLES20.glEnableVertexAttribArray(texCoord)
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, buffer)
    }

    fun setTextureId(id: Int) {
        textureId = id
    }

    fun draw() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    fun finish() {
        GLES20.glDisableVertexAttribArray(position)
        GLES20.glDisableVertexAttribArray(texCoord)
        GLES20.glUseProgram(0)
    }

    fun destroy() {
        GLES20.glDeleteProgram(program)
    }

    private companion object {
        const val VERTEX = "attribute vec2 position;\nattribute vec2 iTexCoord;\nvarying vec2 texCoord;\n" +
            "void main() {\n    texCoord = iTexCoord;\n    gl_Position = vec4(position, 0., 1.);\n}"
        const val FRAGMENT = "precision mediump float;\nuniform sampler2D iChannel0;\nvarying vec2 texCoord;\n" +
            "void main() {\n    gl_FragColor = texture2D(iChannel0, texCoord);\n}"
    }
}

/** Makes a texture of the given size the colour attachment of a framebuffer. */
object FramebufferSetup {
    fun attach(textureId: Int, framebufferId: Int, width: Int, height: Int) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId)
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    }
}

/** A GL program from its two shaders, whose attributes are set by name. */
class GlShader(vertexShader: String, fragmentShader: String) {
    private val program = GlUtil.createProgram(vertexShader, fragmentShader)

    fun useProgram() {
        GLES20.glUseProgram(program)
    }

    fun setVertexAttribute(name: String, size: Int, buffer: FloatBuffer) {
        val location = GLES20.glGetAttribLocation(program, name)
        GLES20.glEnableVertexAttribArray(location)
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, 0, buffer)
    }
}

/** Where a texture's frames are read back from, as bytes. */
interface FrameSource {
    fun onStateChanged(newState: Int, oldState: Boolean, isPlaying: Boolean)
    fun setSize(width: Int, height: Int)
    fun readFrame(textureId: Int): ByteBuffer
    fun destroy()
}
