package unnamed

import androidx.lifecycle.MutableLiveData
import com.quavalin.ppcamera.PPTexture
import java.nio.ByteBuffer

/**
 * The face check of the camera's frames: each frame (on the render thread) is read back by a
 * [FrameRenderer] and handed to the [HumanActionDetector]; [hasFace] is whether it held a face.
 */
object SensetimeRenderer {
    /** Null until the first frame was checked. */
    val hasFace = MutableLiveData<Boolean>()

    private var renderer: FrameRenderer? = null
    private var detector: HumanActionDetector? = null
    private var buffer: ByteBuffer = ByteBuffer.allocateDirect(0)
    private var last: Boolean? = null

    fun onRender(texture: PPTexture) {
        val width = texture.textureWidth
        val height = texture.textureHeight
        if (buffer.capacity() != width * height * 4) {
            renderer?.release()
            renderer = FrameRenderer().apply { initFramebuffer(width, height) }
            buffer = ByteBuffer.allocateDirect(width * height * 4)
        }
        val detector = detector ?: HumanActionDetector().apply { loadModel() }.also { detector = it }
        buffer.position(0)
        renderer!!.readPixels(texture.textureId, width, height, buffer)
        val bytes = ByteArray(buffer.capacity()).also { buffer.position(0); buffer.get(it) }
        val face = (detector.detect(bytes, width, height)?.faceCount ?: 0) > 0
        if (last != face) hasFace.postValue(face)
        last = face
    }
}
