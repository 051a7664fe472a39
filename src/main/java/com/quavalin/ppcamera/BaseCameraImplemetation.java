/*
 * Sets up camera preview rendering around a dedicated render thread and a renderer. The
 * constructor queues GL setup that creates an external OES texture and its SurfaceTexture. Each
 * new camera frame on that texture asks the render thread to draw. TextureView callbacks hand the
 * on-screen surface and its size to the render thread. Flip, rotation and buffer-size changes are
 * queued as render-thread events, so they run after the GL setup and in the order they were
 * requested. The rotation fields are written on the caller's thread and read inside those queued
 * events.
 */
package com.quavalin.ppcamera;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.GLES11Ext;
import android.view.TextureView;

import com.quavalin.ppcamera.gles.GlUtil;

import java.lang.ref.WeakReference;

abstract class BaseCameraImplemetation implements ICameraProxy, TextureView.SurfaceTextureListener, CameraRenderThread.FpsObserver {
    protected static final String TAG = "PPCamera";
    protected final CameraRenderer cameraRenderer;
    protected final CameraRenderThread renderThread;
    protected WeakReference<TextureView> previewTextureView;
    protected int cameraOesTexture;
    protected SurfaceTexture cameraSurfaceTexture;
    protected CameraId cid;
    /**
     * The default image size of 1280x720 applies until setPreferPreviewSize replaces it.
     */
    protected Point previewSize = new Point(1280, 720);
    protected OnCameraDataChangeListener cameraDataListener;
    protected CameraStateListener cameraStateListener;
    /**
     * The renderer's rotation is the sum of this and surfaceRotation, modulo 360.
     */
    protected int cameraRotation;
    protected int surfaceRotation;


    public BaseCameraImplemetation() {
        renderThread = new CameraRenderThread();
        cameraRenderer = new CameraRenderer();
        previewTextureView = new WeakReference<>(null);

        renderThread.setSurfaceRenderer(cameraRenderer);
        renderThread.observeFps(this);
        // This event sits in the render thread's cache until a window surface exists, so
        // cameraSurfaceTexture stays null until then. Because events run in order, the later
        // setPreferPreviewSize event still finds the texture in place.
        renderThread.queueEvent(new Runnable() {
            @Override
            public void run() {
                cameraRenderer.onSurfaceCreated();
                int oesTextureId = GlUtil.generateTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
                cameraOesTexture = oesTextureId;
                cameraSurfaceTexture = new SurfaceTexture(oesTextureId);
                cameraSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                        // 通知渲染surface的渲染线程渲染
                        renderThread.notifyRender();//onDrawFrame()
                    }
                });
                // drawFrame calls updateTexImage on this texture to latch each frame before the
                // renderer draws.
                renderThread.setRenderSurfaceTexture(cameraSurfaceTexture);
                cameraRenderer.setCameraOesTexture(cameraOesTexture);
            }
        });
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // quit releases the window surface and the EGL core on the render thread and stops its
        // looper. This happens only once this object is finalized.
        renderThread.quit();
    }

    @Override
    public EGLContext getEglContext() {
        if (renderThread == null) {
            return null;
        }
        return renderThread.getEGLContext();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The surface is handed over first and the size change is queued after it, so the
        // renderer's onSurfaceChanged runs on the render thread.
        renderThread.setSurfaceTexture(surface);
        renderThread.onSurfaceTextureSizeChanged(width, height);
    }


    @Override
    public void openCamera(CameraId cid, OnOpenCameraListener listener) throws Exception {
        // 切换camera类型 CameraId
        this.cid = cid;

        renderThread.queueEvent(new Runnable() {
            @Override
            public void run() {
                // 镜像处理
                cameraRenderer.setFlipX(true);
                // The X flip is applied to every camera, while the Y flip is on only when the
                // camera is FRONT.
                cameraRenderer.setFlipY(BaseCameraImplemetation.this.cid == CameraId.FRONT);
            }
        });

    }

    @Override
    public void postToRenderThread(Runnable runnable) {
        renderThread.queueEvent(runnable);
    }

    public void setCameraRotation(int currentRotation) {
        this.cameraRotation = currentRotation;
        renderThread.queueEvent(new Runnable() {
            @Override
            public void run() {
                // For example, a camera rotation of 270 and a surface rotation of 180 give 450 %
                // 360 = 90.
                cameraRenderer.setRotation((cameraRotation + surfaceRotation) % 360);
            }
        });
    }

    @Override
    public void setCameraStateListener(CameraStateListener cameraStateListener) {
        this.cameraStateListener = cameraStateListener;
    }

    @Override
    public void setEglContextListener(EglContextListener listener) {
        renderThread.setEglContextListener(listener);
    }

    @Override
    public void setOnCameraDataChangeListener(OnCameraDataChangeListener listener) {
        cameraDataListener = listener;
    }

    @Override
    public void setRenderIntercepter(RenderIntercepter intercepter) {
        cameraRenderer.setRenderIntercepter(intercepter);
    }

    @Override
    public void setPreferPreviewSize(Point size) {
        this.previewSize = size;
        // The image size is set on the caller's thread. The surface resize and the buffer resize
        // happen later, on the render thread.
        cameraRenderer.setImageSize(size);
        // 重设渲染surface的大小
        renderThread.queueEvent(new Runnable() {
            @Override
            public void run() {
                cameraRenderer.onSurfaceChanged(cameraRenderer.getSurfaceWidth(), cameraRenderer.getSurfaceHeight());
                // 重设camera 数据缓冲区大小
                cameraSurfaceTexture.setDefaultBufferSize(size.x, size.y);
            }
        });
    }

    @Override
    public void setPreviewTextureView(TextureView textureView, int deviceOrientation) {
        // The rotation is stored and the renderer update is queued before the same-view check, so
        // even an early return still applies the new orientation.
        this.surfaceRotation = deviceOrientation;
        setSurfaceRotation(deviceOrientation);
        if (previewTextureView != null) {
            TextureView textureView1 = previewTextureView.get();
            // The same view is already wired up, so returning here avoids resetting its listener.
            if (textureView1 == textureView) {
                return;
            } else if (textureView1 != null) {
                // The old view's listener is detached so that its surface callbacks stop reaching
                // this object.
                textureView1.setSurfaceTextureListener(null);
            }
        }

        if (textureView != null) {
            previewTextureView = new WeakReference<>(textureView);
            // A TextureView that already has its surface will not report it through the listener,
            // so the available callback is invoked directly.
            if (textureView.isAvailable()) {
                // 直接调用回调
                this.onSurfaceTextureAvailable(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
            }
            // 需要新的surface.回调

            textureView.setSurfaceTextureListener(this);
        } else {
            // Passing null makes the render thread drop its window surface, and frames then render
            // with nothing to swap to the screen.
            renderThread.setSurfaceTexture(null);
        }

    }

    public void setSurfaceRotation(final int currentRotation) {
        this.surfaceRotation = currentRotation;
        renderThread.queueEvent(new Runnable() {
            @Override
            public void run() {
                cameraRenderer.setRotation((cameraRotation + surfaceRotation) % 360);
            }
        });
    }

    @Override
    public int getCameraRotation() {
        return cameraRotation;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        renderThread.setSurfaceTexture(null);
        // Returning false tells TextureView not to release the SurfaceTexture itself after this
        // callback.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        renderThread.onSurfaceTextureSizeChanged(width, height);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
