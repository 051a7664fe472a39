package com.quavalin.ppcamera;

import android.graphics.Point;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.quavalin.ppcamera.gles.GlUtil;

import java.nio.FloatBuffer;

/**
 * Draws the camera's OES texture, turned and mirrored, into a 2D texture of the image size, hands that to the
 * RenderIntercepter and shows the texture it returns in the window surface. GL calls run on the render thread.
 */
public class CameraRenderer implements ISurfaceRenderer {
    private static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";
    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";
    private static final String FRAGMENT_SHADER_OES = "#extension GL_OES_EGL_image_external : require\n"
            + FRAGMENT_SHADER_2D.replace("sampler2D", "samplerExternalOES");
    private static final FloatBuffer VERTICES = GlUtil.createFloatBuffer(new float[]{-1, -1, 1, -1, -1, 1, 1, 1});
    private static final FloatBuffer TEXTURE_COORDS = GlUtil.createFloatBuffer(new float[]{0, 0, 1, 0, 0, 1, 1, 1});
    private static final float[] IDENTITY = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY, 0);
    }

    private int oesProgram;
    private int texture2dProgram;
    private int cameraOesTexture;
    private int frameBuffer;
    private int frameTexture;
    private int frameWidth;
    private int frameHeight;
    private boolean flipX;
    private boolean flipY;
    private int rotation;
    private volatile RenderIntercepter renderIntercepter;
    /**
     * The camera's buffer size; 1280x720, the preview size the camera starts with, until set.
     */
    private volatile Point imageSize = new Point(1280, 720);
    private volatile int surfaceWidth;
    private volatile int surfaceHeight;

    public void onSurfaceCreated() {
        oesProgram = GlUtil.createProgram(VERTEX_SHADER, FRAGMENT_SHADER_OES);
        texture2dProgram = GlUtil.createProgram(VERTEX_SHADER, FRAGMENT_SHADER_2D);
        int[] frameBuffers = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffers, 0);
        frameBuffer = frameBuffers[0];
        frameTexture = GlUtil.generateTexture(GLES20.GL_TEXTURE_2D);
    }

    public void setCameraOesTexture(int cameraOesTexture) {
        this.cameraOesTexture = cameraOesTexture;
    }

    public void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }

    public void setFlipY(boolean flipY) {
        this.flipY = flipY;
    }

    /**
     * Degrees clockwise that the camera image is turned to be upright: 0, 90, 180 or 270.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setRenderIntercepter(RenderIntercepter renderIntercepter) {
        this.renderIntercepter = renderIntercepter;
    }

    public void setImageSize(Point imageSize) {
        this.imageSize = imageSize;
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public int getSurfaceWidth() {
        return surfaceWidth;
    }

    public int getSurfaceHeight() {
        return surfaceHeight;
    }

    @Override
    public void onDrawFrame() {
        // An image turned a quarter is as wide as the camera's is high.
        boolean sideways = rotation % 180 != 0;
        Point size = imageSize;
        int width = sideways ? size.y : size.x;
        int height = sideways ? size.x : size.y;
        if (width != frameWidth || height != frameHeight) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, frameTexture, 0);
            GlUtil.checkGlError("frame texture " + width + "x" + height);
            frameWidth = width;
            frameHeight = height;
        }

        float[] texMatrix = new float[16];
        Matrix.setIdentityM(texMatrix, 0);
        Matrix.translateM(texMatrix, 0, 0.5f, 0.5f, 0);
        Matrix.rotateM(texMatrix, 0, rotation, 0, 0, 1);
        Matrix.scaleM(texMatrix, 0, flipX ? -1 : 1, flipY ? -1 : 1, 1);
        Matrix.translateM(texMatrix, 0, -0.5f, -0.5f, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glViewport(0, 0, frameWidth, frameHeight);
        draw(oesProgram, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraOesTexture, texMatrix);

        PPTexture texture = new PPTexture(frameTexture, frameWidth, frameHeight);
        RenderIntercepter intercepter = renderIntercepter;
        if (intercepter != null) {
            texture = intercepter.onRender(texture);
        }
        // The window surface, whatever framebuffer the intercepter drew into.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        draw(texture2dProgram, GLES20.GL_TEXTURE_2D, texture.textureId, IDENTITY);
    }

    private void draw(int program, int textureTarget, int textureId, float[] texMatrix) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, textureId);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int textureCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, VERTICES);
        GLES20.glEnableVertexAttribArray(textureCoord);
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, 8, TEXTURE_COORDS);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GlUtil.checkGlError("glDrawArrays");
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(textureCoord);
        GLES20.glBindTexture(textureTarget, 0);
        GLES20.glUseProgram(0);
    }
}
