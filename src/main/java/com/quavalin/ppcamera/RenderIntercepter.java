package com.quavalin.ppcamera;

/**
 * Sees each camera frame on the render thread before it is shown (beauty, streaming).
 */
public interface RenderIntercepter {
    /**
     * @return the texture to show in the preview, the given one or one drawn from it
     */
    PPTexture onRender(PPTexture texture);
}
