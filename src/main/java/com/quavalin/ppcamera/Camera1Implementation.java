package com.quavalin.ppcamera;

import android.hardware.Camera;

/**
 * The device camera through android.hardware.Camera: opened on the render thread once the OES
 * texture's SurfaceTexture exists, its frames fed into it; the camera's mounting angle is the
 * camera rotation.
 */
public class Camera1Implementation extends BaseCameraImplemetation {
    private Camera camera;

    @Override
    public void openCamera(final CameraId cid, OnOpenCameraListener listener) throws Exception {
        super.openCamera(cid, listener);
        renderThread.queueEvent(new Runnable() {
            @Override
            public void run() {
                closeCamera();
                int facing = cid == CameraId.FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
                Camera.CameraInfo info = new Camera.CameraInfo();
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.getCameraInfo(i, info);
                    if (info.facing != facing) continue;
                    try {
                        camera = Camera.open(i);
                        setCameraRotation(info.orientation);
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setPreviewSize(previewSize.x, previewSize.y);
                        camera.setParameters(parameters);
                        camera.setPreviewTexture(cameraSurfaceTexture);
                        camera.startPreview();
                    } catch (Exception e) {
                        android.util.Log.e(TAG, "open camera " + i, e);
                        closeCamera();
                    }
                    return;
                }
            }
        });
    }

    /** Stops the preview and frees the camera. */
    public void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onFps(float fps) {
    }
}
