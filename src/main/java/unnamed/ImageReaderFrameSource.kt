/*
 * Reads a GL texture back as RGBA bytes by drawing it into an ImageReader's surface through an EGL
 * context that shares the given one. setSize must run first, because it creates the single-image
 * RGBA_8888 reader, the window surface over it and the shader program. Each readFrame draws the
 * texture as a quad with rotated texture coordinates and swaps buffers. It then blocks until the
 * reader's listener has copied the image into pixels and set frameReady under frameLock. destroy
 * releases the reader, the surface and the EGL core.
 */
package unnamed

import com.quavalin.ppcamera.gles.EglCore
import com.quavalin.ppcamera.gles.WindowSurface
import android.graphics.PixelFormat
import android.media.ImageReader
import android.opengl.EGLContext
import android.opengl.GLES20
import android.os.Build
import androidx.annotation.RequiresApi
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Frame source using an ImageReader
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
class ImageReaderFrameSource(
    val sharedEGLContext: EGLContext
) : FrameSource {

  private lateinit var glShader: GlShader
  private var glRenderer: WindowSurface? = null
  private val eglCore = EglCore(sharedEGLContext, 1)
  private val frameLock = Object()
  /**
   * Set by the image listener and cleared by readFrame, and only ever read or written inside
   * synchronized(frameLock).
   */
  private var frameReady = false

  private lateinit var imageReader: ImageReader
  private var pixels: ByteBuffer? = null

  override fun onStateChanged(newState: Int, oldState: Boolean, isPlaying: Boolean) {

  }

  private fun onImageAvailable(reader: ImageReader){
    val image = reader.acquireNextImage()
    // Copies the whole of plane 0 into a heap buffer so the bytes stay valid after image.close();
    // any row padding in the plane is copied too.
    pixels = image.planes[0].buffer.let { buf -> ByteBuffer.wrap(ByteArray(buf.remaining()).also { buf.get(it) }) }
    image.close()
    // Setting a flag instead of only notifying lets readFrame see a frame that arrived before it
    // started waiting.
    synchronized(frameLock) {
      frameReady = true
      frameLock.notify()
    }
  }

  /**
   * Direct, native-order buffer at 4 bytes per float, rewound to 0 so GL reads the vertices from
   * the start.
   */
  private val vertexCoordBuffer = ByteBuffer.allocateDirect(TextureCoords.getVertexCoords().size * 4)
      .order(ByteOrder.nativeOrder())
      .asFloatBuffer()
      .apply {
        put(TextureCoords.getVertexCoords())
        position(0)
      }


  /**
   * Same layout as the vertex buffer, but the coordinates are rotated by 270 degrees, so the
   * read-back image is rotated relative to the source texture.
   */
  private val textureCoordBuffer = ByteBuffer.allocateDirect(TextureCoords.getTextureRotated270().size* 4)
      .order(ByteOrder.nativeOrder())
      .asFloatBuffer()
      .apply {
        put(TextureCoords.getTextureRotated270())
        position(0)
      }

  override fun setSize(width: Int, height: Int) {
    // maxImages is 1, so each image has to be acquired and closed by the listener before the next
    // one can be queued.
    imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1)
    // With a null handler the listener runs on the Looper of the thread that calls setSize.
    imageReader.setOnImageAvailableListener({
      onImageAvailable(it)
    }, null)
    glRenderer = WindowSurface(eglCore, imageReader.surface, false)

    glShader = GlShader(VERTEX_SHADER, FRAGMENT_SHADER)

    GLES20.glViewport(0, 0, width, height)

  }

  private val VERTEX_SHADER: String =
      "attribute vec2 position;\n"+
          "attribute vec2 iTexCoord;\n"+
          "varying vec2 texCoord;\n"+
          "void\n" +
          "main()\n" +
          "{\n" +
          "    texCoord = iTexCoord;\n" +
          "    gl_Position = vec4(position.xy,0.,1.);\n" +
          "}"
  private val FRAGMENT_SHADER: String =
      "precision mediump float;\n" +
      "uniform sampler2D iChannel0;\n" +
      "varying vec2 texCoord;\n" +
      "void\n" +
      "main()\n" +
      "{\n" +
      "    gl_FragColor = texture2D( iChannel0 , texCoord );\n" +
      "}"

  @Throws(InterruptedException::class)
  override fun readFrame(textureId: Int): ByteBuffer {

    // Binds the ImageReader surface on the calling thread, so readFrame has to run on a thread
    // that can hold this EGL context.
    glRenderer!!.makeCurrent()

    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

    glShader.useProgram()
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
    glShader.setVertexAttribute("position", 2, vertexCoordBuffer)
    glShader.setVertexAttribute("iTexCoord", 2, textureCoordBuffer)
    // Four vertices drawn as a triangle strip cover the full quad described by the vertex buffer.
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

    // Swapping queues the drawn frame to the ImageReader, which later triggers onImageAvailable.
    glRenderer!!.swapBuffers()
    // wait for image available
    synchronized(frameLock) {
      // The loop guards against spurious wakeups. Clearing the flag afterwards makes the next call
      // wait for a fresh image.
      while (!frameReady) {
        frameLock.wait()
      }
      frameReady = false
    }
    // pixels is replaced on each new image, so this returns the buffer copied for the frame just
    // drawn.
    return pixels!!
  }

  override fun destroy() {
    imageReader.close()
    glRenderer?.release()
    eglCore.release()
  }

}
