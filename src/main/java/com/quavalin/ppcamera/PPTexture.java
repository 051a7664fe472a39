package com.quavalin.ppcamera;

/**
 * A GL_TEXTURE_2D texture of the render thread's context and its size in pixels.
 */
public class PPTexture {
    public final int textureId;
    public final int textureWidth;
    public final int textureHeight;

    public PPTexture(int textureId, int textureWidth, int textureHeight) {
        this.textureId = textureId;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }
}
