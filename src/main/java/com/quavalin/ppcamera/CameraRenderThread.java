/*
 * Runs a dedicated thread with its own Looper that owns the EGL context and the window surface
 * used for camera preview. The thread creates the EGL core, then waits on surfaceLock until a
 * surface texture is supplied or a quit is requested. It then wraps the texture in a
 * WindowSurface, runs any events cached so far, and only then creates its Handler. Until the
 * Handler exists, queueEvent caches events and setSurfaceTexture only wakes the waiting thread.
 * After that, both post to the looper. Frames are drawn on notifyRender, and a frame rate is
 * reported about once a second.
 */
package com.quavalin.ppcamera;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;

import com.cig.log.PPLog;
import com.quavalin.ppcamera.gles.EglCore;
import com.quavalin.ppcamera.gles.WindowSurface;

import java.util.ArrayDeque;
import java.util.Queue;

class CameraRenderThread implements Runnable {
    private static final String TAG = "PPCamera";
    /**
     * This lock guards mHandler's creation, cacheEventQueue, mSurfaceTexture and quitRequested,
     * and it is also the monitor that run() waits on for a surface.
     */
    private final Object surfaceLock = new Object();
    private boolean quitRequested;
    private FpsObserver fpsObserver;
    private ICameraProxy.EglContextListener eglContextListener;
    public interface FpsObserver {
        void onFps(float fps);
    }


    private EglCore mEglCore;

    // 绑定了窗口 即surface的serface
    private WindowSurface windowSurface;

    /**
     * mHandler stays null until run() has emptied the cache. Once it is non-null, events post
     * straight to the looper instead of being cached.
     */
    volatile private Handler mHandler;

    private SurfaceTexture mSurfaceTexture;
    private SurfaceTexture renderSurfaceTexture;
    private ISurfaceRenderer surfaceRenderer;
    /**
     * Events queued before the Handler exists wait here and are later run in FIFO order on the
     * render thread.
     */
    private Queue<Runnable> cacheEventQueue = new ArrayDeque<>();

    /**
     * frameCount and lastFrameCountTime are touched only inside drawFrame, which runs on the
     * render thread.
     */
    int frameCount = 0;
    long lastFrameCountTime = System.currentTimeMillis();

    public CameraRenderThread() {
        // The thread starts during construction, and run() then blocks until setSurfaceTexture or
        // quit wakes it.
        Thread thread = new Thread(this, "CameraRenderThread");
        thread.start();
    }


    private void drawFrame() {
        try {
            if (renderSurfaceTexture != null) {
                // This latches the newest camera frame into the OES texture and must run on this
                // thread while the EGL context is current.
                renderSurfaceTexture.updateTexImage();
                if (surfaceRenderer != null) {
                    surfaceRenderer.onDrawFrame();
                }
                ++frameCount;
                long current = System.currentTimeMillis();
                long diff = current - lastFrameCountTime;
                // For example, 31 frames in 1033 ms gives 31 * 1000 / 1033, about 30.0 fps, and
                // then the counters reset.
                if (diff > 1000) {
                    float fps = frameCount * 1000.0f / diff;
                    if (fpsObserver != null)
                        fpsObserver.onFps(fps);
                    frameCount = 0;
                    lastFrameCountTime = current;
                }
            }
            // Buffers are swapped even when no camera texture is set, provided a window surface
            // exists.
            if (windowSurface != null) {
                windowSurface.swapBuffers();
            }
        } catch (Exception e) {
            e.printStackTrace();
            PPLog.d("相机库 drawFrame 出错 ："+e.toString());
        }
    }

    private void init(SurfaceTexture surfaceTexture) {
        //  包着的surface
        windowSurface = new WindowSurface(mEglCore, surfaceTexture);

        // 初始化出上下文
        if (eglContextListener != null) {
            // The listener gets the context before makeCurrent is called.
            eglContextListener.OnEglContextCreated(windowSurface.getEGLContext());
        }

        // 把surface所绑定的绑定为当前线程绑定的surface
        windowSurface.makeCurrent();

        // surface绑定之后渲染，设定渲染surface的大小
        if (surfaceRenderer != null) {
            surfaceRenderer.onSurfaceChanged(windowSurface.getWidth(), windowSurface.getHeight());
        }
    }

    public void notifyRender() {
        // A render request made before the Handler exists is dropped rather than cached, unlike
        // queueEvent.
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    drawFrame();
                }
            });
        }
    }

    public void queueEvent(Runnable run) {
        synchronized (surfaceLock) {
            // 渲染线程初始化之后，直接投递
            if (mHandler != null)
                mHandler.post(run);
                // 渲染线程尚未就绪（窗口surface未准备好）
                // 那就把所有的runnable先缓存下来，等Surface对象准备好了初始化后再依次run
            else
                cacheEventQueue.add(run);
        }
    }

    public void quit() {
        // Before the thread is ready, this only records the request for the thread to act on.
        synchronized (surfaceLock) {
            // Before the Handler exists, this only sets the flag and wakes run(). run() then
            // either releases EGL and returns if it has no texture, or calls quit again once the
            // Handler is set.
            if (mHandler == null) {
                quitRequested = true;
                surfaceLock.notify();
                return;
            }
        }
        if (mHandler != null)
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 先释放 surface 再释放 EGL
                    if (windowSurface != null) {
                        windowSurface.release();
                        windowSurface = null;
                    }
                    mEglCore.release();
                    //退出此Looper
                    mHandler.getLooper().quit();// 释放线程
                }
            });
    }

    /**
     * 相机渲染线程
     */
    @Override
    public void run() {
        //创建Looper
        Looper.prepare();

        // egl环境的建立
        mEglCore = new EglCore(null, 1);

        // 拿一个我们关联好的surfaceTexture
        SurfaceTexture surfaceTexture;
        // 等待surface准备好
        synchronized (surfaceLock) {
            // Looping guards against spurious wakeups; it only proceeds once the texture is
            // non-null or a quit is requested.
            while ((surfaceTexture = mSurfaceTexture) == null && !quitRequested) {
                // The wait sits in a loop so that a wakeup with no texture and no quit request
                // just waits again.
                try {
                    // 等待其他线程设置surfaceTexture后唤醒
                    surfaceLock.wait();
                } catch (InterruptedException e) {
                    // An interrupt while waiting ends the thread by throwing.
                    throw new RuntimeException(e);
                }
            }
            // A quit before any texture arrived releases EGL and exits without ever starting the
            // looper.
            if (surfaceTexture == null) {
                mEglCore.release();
                return;
            }
        }

        init(surfaceTexture);

        // 执行缓存的事件
        Runnable r;
        SurfaceTexture latest;
        while (true) {
            synchronized (surfaceLock) {
                // Each cached event runs outside the lock, so callers of queueEvent are not
                // blocked and an event may queue further events.
                r = cacheEventQueue.poll();
                if (r == null) {
                    // handler和当前线程进行了绑定，handler和他的队列绑定
                    mHandler = new Handler();
                    // The texture is read under the lock, so a setSurfaceTexture call made during
                    // init or draining is caught here even though it only notified.
                    latest = mSurfaceTexture;
                    if (quitRequested)
                        quit();
                    break;
                }
            }
            r.run();
        }

        // For example, if the view's texture was replaced while cached events ran, the window
        // surface is rebuilt on the newer texture before looping starts.
        if (latest != surfaceTexture)
            swapSurface(latest);

        //开启循环
        Looper.loop();
    }


    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        // The identity check runs outside the lock, so passing the current texture again is a
        // no-op.
        if (mSurfaceTexture == surfaceTexture) {
            return;
        }
        synchronized (surfaceLock) {
            //添加到渲染线程任务中
            mSurfaceTexture = surfaceTexture;
            if (mHandler == null) {
                // No Handler exists yet, so this only wakes run() if it is waiting. Otherwise
                // run() picks up the new value when it checks for the latest texture.
                surfaceLock.notify();
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The swap runs on the render thread, where the EGL context is current.
                        swapSurface(surfaceTexture);
                    }
                });
            }
        }
    }

    private void swapSurface(SurfaceTexture surfaceTexture) {
        // 上一个待释放掉
        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }
        if (surfaceTexture != null)
            init(surfaceTexture);
    }

    public EGLContext getEGLContext() {
        return mEglCore.getEGLContext();
    }

    public void observeFps(FpsObserver fpsObserver) {
        this.fpsObserver = fpsObserver;
    }

    public void onSurfaceTextureSizeChanged(int width, int height) {
        // Runs on the render thread; surfaceRenderer must be set by then.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                surfaceRenderer.onSurfaceChanged(width, height);
            }
        });
    }

    public void setEglContextListener(ICameraProxy.EglContextListener listener) {
        eglContextListener = listener;
    }

    public void setRenderSurfaceTexture(SurfaceTexture surfaceTexture) {
        // drawFrame latches frames from this texture, which is separate from mSurfaceTexture, the
        // on-screen target.
        this.renderSurfaceTexture = surfaceTexture;
    }

    public void setSurfaceRenderer(ISurfaceRenderer renderer) {
        this.surfaceRenderer = renderer;
    }
}
