/*
 * Draws a given GL texture into an offscreen framebuffer through TextureShader, then reads the
 * pixels back into a caller-supplied ByteBuffer. Call initFramebuffer first, because it creates
 * the lateinit shader and the framebuffer and texture ids. Call release last. Every GL call needs
 * a current GL context on the calling thread. saveBitmapToFile is a separate step: it turns such a
 * buffer into a JPEG on external storage.
 */
package unnamed

import android.graphics.Bitmap
import android.opengl.GLES20
import android.os.Environment
import com.cig.log.PPLog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class FrameRenderer {
    lateinit var mTexture2DShader: TextureShader
    /**
     * A direct buffer in native byte order, 4 bytes per float, as GL requires for client-side
     * arrays. position(0) makes GL read from the first float.
     */
    private val vertexBuffer: FloatBuffer = ByteBuffer.allocateDirect(TextureCoords.getTextureNormal().size * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer().apply { put(TextureCoords.getTextureNormal()).position(0) }
    /**
     * Texture coordinates use no rotation with a vertical flip.
     */
    private val texCoordBuffer: FloatBuffer = ByteBuffer.allocateDirect(
        TextureCoords.getVertexCoords().size * 4
    ).toFloatBuffer().apply { put(TextureCoords.getRotatedTexture(0, flipHorizontal = false, flipVertical = true)).position(0) }

    /**
     * 用于渲染的FrameBuffer Id
     */
    private val framebufferIds: IntArray = IntArray(1)

    /**
     * 用于FrameBuffer渲染附加的纹理
     */
    private val textureIds: IntArray = IntArray(1)

    /**
     * 创建一个帧、渲染、读取buf，初始化数据
     */
    fun initFramebuffer(width: Int, height: Int) {
        mTexture2DShader = TextureShader()
        // put advances the position, so rewriting and then resetting to 0 leaves the buffer full
        // and readable from the start again.
        vertexBuffer.put(TextureCoords.getTextureNormal()).position(0)
        GLES20.glGenFramebuffers(1, framebufferIds, 0)
        GLES20.glGenTextures(1, textureIds, 0)
        // The newly generated texture and framebuffer ids are passed on with the target size.
        FramebufferSetup.attach(textureIds[0], framebufferIds[0], width, height)
    }

    /**
     * 从指定的纹理读取数据
     */
    fun readPixels(textureId: Int, viewWidth: Int, viewHeight: Int, targetBuffer: ByteBuffer,format:Int = GLES20.GL_RGBA) {
        // Any exception is logged and swallowed. This includes the one thrown when
        // mTexture2DShader is read before initFramebuffer has set it.
        try {
            mTexture2DShader.prepare()
            mTexture2DShader.setVertexBuffer(vertexBuffer)
            mTexture2DShader.setTexCoordBuffer(texCoordBuffer)
            mTexture2DShader.setTextureId(textureId)
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0])
            GLES20.glViewport(0, 0, viewWidth, viewHeight)
            mTexture2DShader.draw()
            // targetBuffer must hold viewWidth*viewHeight*4 bytes for RGBA with unsigned bytes.
            // For example, 720x1280 needs 3,686,400 bytes.
            GLES20.glReadPixels(0, 0, viewWidth, viewHeight, format, GLES20.GL_UNSIGNED_BYTE, targetBuffer)

            // unbind
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            // Rebinding framebuffer 0 sends later draws back to the window surface instead of this
            // offscreen target.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            mTexture2DShader.finish()
        } catch (e: Exception) {
            PPLog.e("VideoProduce", e.message)
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        mTexture2DShader.destroy()
        GLES20.glDeleteFramebuffers(1, framebufferIds, 0)
        GLES20.glDeleteTextures(1, textureIds, 0)
    }

    fun saveBitmapToFile(buffer: ByteBuffer, width: Int, height: Int) {
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // copyPixelsFromBuffer reads from the buffer's current position, so it is rewound first.
        // The buffer must hold at least width*height*4 bytes.
        buffer.position(0)
        bmp.copyPixelsFromBuffer(buffer)

        // save bitmap to file
        val file = File(
            ("${Environment.getExternalStorageDirectory()}${File.separator}test${File.separator}${System.currentTimeMillis()}.jpg")
        )
        val fileParent=File(file.parent)
        if (!fileParent.exists()){
            fileParent.mkdirs()
        }
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        var stream: OutputStream? = null
        try {
            stream = BufferedOutputStream(FileOutputStream(file))
            // Quality 90 of 100. The file name is the current time in milliseconds under the test
            // folder of external storage.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, stream)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        // Frees the bitmap's pixel memory once it has been compressed to disk.
        bmp.recycle()
    }
}
