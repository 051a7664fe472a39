package com.quavalin.ppcamera.gles;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.util.Log;
import android.view.Surface;

/**
 * An EGL window surface of an EglCore on a SurfaceTexture (a TextureView's) or a Surface, which GL draws into.
 */
public class WindowSurface {
    private static final String TAG = "PPCamera";
    private final EglCore eglCore;
    private EGLSurface eglSurface;

    public WindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
        this.eglCore = eglCore;
        eglSurface = eglCore.createWindowSurface(surfaceTexture);
    }

    /**
     * A window surface on [surface]; with [releaseSurface], release() also releases the Surface.
     */
    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        this.eglCore = eglCore;
        eglSurface = eglCore.createWindowSurface(surface);
        if (releaseSurface) this.surface = surface;
    }

    private Surface surface;

    public EGLContext getEGLContext() {
        return eglCore.getEGLContext();
    }

    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    public int getWidth() {
        return eglCore.querySurface(eglSurface, EGL14.EGL_WIDTH);
    }

    public int getHeight() {
        return eglCore.querySurface(eglSurface, EGL14.EGL_HEIGHT);
    }

    /**
     * Shows what was drawn; false (logged) once the surface is gone.
     */
    public boolean swapBuffers() {
        boolean result = eglCore.swapBuffers(eglSurface);
        if (!result) {
            Log.d(TAG, "WARNING: swapBuffers() failed");
        }
        return result;
    }

    public void release() {
        eglCore.releaseSurface(eglSurface);
        eglSurface = EGL14.EGL_NO_SURFACE;
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
