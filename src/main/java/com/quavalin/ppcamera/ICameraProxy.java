package com.quavalin.ppcamera;

import android.graphics.Point;
import android.opengl.EGLContext;
import android.view.TextureView;

/**
 * A camera whose frames are drawn on a render thread into a preview TextureView.
 */
public interface ICameraProxy {

    enum CameraId {
        FRONT, BACK
    }

    interface OnOpenCameraListener {
    }

    interface EglContextListener {
        /**
         * Called on the render thread with its context, each time it gets a new window surface.
         */
        void OnEglContextCreated(EGLContext eglContext);
    }

    interface OnCameraDataChangeListener {
    }

    interface CameraStateListener {
    }

    EGLContext getEglContext();

    void openCamera(CameraId cid, OnOpenCameraListener listener) throws Exception;

    void postToRenderThread(Runnable runnable);

    void setCameraStateListener(CameraStateListener cameraStateListener);

    void setEglContextListener(EglContextListener listener);

    void setOnCameraDataChangeListener(OnCameraDataChangeListener listener);

    void setRenderIntercepter(RenderIntercepter intercepter);

    void setPreferPreviewSize(Point size);

    void setPreviewTextureView(TextureView textureView, int deviceOrientation);

    int getCameraRotation();
}
