package com.quavalin.ppcamera;

/**
 * Draws into the render thread's window surface, with its EGL context current.
 */
public interface ISurfaceRenderer {
    void onDrawFrame();

    void onSurfaceChanged(int width, int height);
}
