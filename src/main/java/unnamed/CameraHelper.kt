package unnamed

import android.content.Context
import android.hardware.Camera
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import com.quavalin.ppcamera.Camera1Implementation
import com.quavalin.ppcamera.ICameraProxy
import com.quavalin.ppcamera.RenderIntercepter

/**
 * The app's one camera (ppcamera's, on the device camera): opened front or back, previewed in a
 * TextureView, each frame checked for a face ([SensetimeRenderer]) and handed to
 * [renderIntercepter]. [mirror] is set while the front camera
 * is the one open. An instance reads the front camera's mounting angle for [cameraOrientation].
 */
class CameraHelper(context: Context) {

    /** Reads the front camera's mounting angle, in quarter turns. */
    fun loadCameraInfo() {
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) orientation = info.orientation / 90
        }
    }

    companion object {
        private val camera = Camera1Implementation().apply {
            setRenderIntercepter { texture ->
                SensetimeRenderer.onRender(texture)
                renderIntercepter?.onRender(texture) ?: texture
            }
        }

        private var cameraId = ICameraProxy.CameraId.FRONT

        private var orientation = 0

        val mirror = MutableLiveData(true)

        /** Gets each frame after the face check; the texture it returns is shown. */
        @Volatile
        var renderIntercepter: RenderIntercepter? = null

        fun openCamera() {
            camera.openCamera(cameraId, null)
        }

        fun switchCamera(id: ICameraProxy.CameraId) {
            cameraId = id
            mirror.value = id == ICameraProxy.CameraId.FRONT
            openCamera()
        }

        /** Shows the camera's frames in [view], a TextureView, at the display's rotation. */
        fun startPreview(view: View) {
            @Suppress("DEPRECATION")
            val rotation = (view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
            camera.setPreviewTextureView(view as TextureView, rotation * 90)
        }

        fun cameraOrientation(): Int = orientation
    }
}
