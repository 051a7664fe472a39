/*
 * Runs a native human-action detector over camera frames. loadModel creates the native instance
 * from an asset model and must be called before detect, which returns null until then. detect
 * combines the frame rotation with the camera orientation to choose the detector direction, and
 * release clears the flag and destroys the instance.
 */
package unnamed

import com.jalberex.video.chat.BMApplication
import com.sensetime.stmobile.STMobileHumanActionNative
import com.sensetime.stmobile.model.STHumanAction

class HumanActionDetector {

    private val tag = "HumanActionDelegate"
    private val humanAction = STMobileHumanActionNative()
    private val modelFileName = "action_5.0.0.model"
    private val modelConfig =
        131184

    private var detectMode = 1 or 0
    private var initialized = false

    fun loadModel() {
        CameraHelper(BMApplication.appContext()).loadCameraInfo()
        humanAction.createInstanceFromAssetFile(
            modelFileName, modelConfig,
            BMApplication.getContext()!!.assets
        )
        initialized = true
    }

    fun detect(
        buffer: ByteArray, width: Int, height: Int,
        rotation: Int = 0, format: Int = 3
    ): STHumanAction? {
        if (!initialized) {
            return null
        }

        val cameraOrientation = getCameraOrientation()
        // Example: rotation 90 with camera orientation 3 gives (1 + 3) % 4 = 0, which the swap
        // below turns into 2.
        val humanActionOrientation = (rotation / 90 + cameraOrientation) % 4

        // orientations 0 and 2 are swapped for the detector, 1 and 3 pass through
        var dir = humanActionOrientation
        when (humanActionOrientation) {
            0 -> dir = 2
            2 -> dir = 0
        }

        return humanAction.humanActionDetect(
            buffer, format, detectMode, dir, width,
            height
        )
    }

    fun getCameraOrientation(): Int {
        val orientation = CameraHelper.cameraOrientation()
        val previous = orientation - 1
        // Steps the orientation down by one and wraps below zero. For example, 2 gives 1, while 0
        // gives -1, so it returns 0 xor 3 = 3.
        return if (previous < 0) orientation xor 3 else previous
    }

    fun release() {
        initialized = false
        humanAction.destroyInstance()
    }

    fun setDetectMode(mode: Int) {
        detectMode = 1 or mode
    }

}
