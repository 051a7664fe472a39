/*
 * Runs a camera frame through BaseCameraImplemetation's render path without a real device. An
 * anonymous subclass installs a render interceptor, a preferred preview size, and a task queued
 * for the render thread. Supplying a SurfaceTexture lets that thread run its queue. The test then
 * fakes the native frame-available event on the camera's SurfaceTexture. The interceptor must see
 * one frame at the preferred size on the thread named CameraRenderThread.
 */
package com.quavalin.ppcamera

import android.graphics.Point
import android.graphics.SurfaceTexture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class BaseCameraImplemetationTest {

    @Test
    fun aCameraFrameReachesTheIntercepterOnTheRenderThreadAtThePreviewSize() {
        // The anonymous subclass only has to supply onFps, which this test ignores.
        val camera = object : BaseCameraImplemetation() {
            override fun onFps(fps: Float) {}
        }
        try {
            val frames = LinkedBlockingQueue<Pair<PPTexture, String>>()
            // The interceptor records each texture with the name of the thread it ran on, and
            // returns the texture unchanged so rendering continues.
            camera.setRenderIntercepter { texture ->
                frames.add(texture to Thread.currentThread().name)
                texture
            }
            // 640x480 is the size the frame must have later, unlike the 1080x1920 surface.
            camera.setPreferPreviewSize(Point(640, 480))
            camera.openCamera(ICameraProxy.CameraId.FRONT, null)
            // The latch shows that work posted before the surface existed runs once it arrives.
            val queuedRun = CountDownLatch(1)
            camera.postToRenderThread { queuedRun.countDown() }

            // The preview's surface arrives: the render thread gets its window surface and runs what was queued.
            camera.onSurfaceTextureAvailable(SurfaceTexture(0), 1080, 1920)
            assertTrue(queuedRun.await(5, SECONDS))
            // No frame has reached the interceptor until the camera reports one.
            assertTrue(frames.isEmpty())

            // The camera queues a frame into the OES texture's SurfaceTexture (what its native side reports).
            ReflectionHelpers.callStaticMethod<Unit>(
                SurfaceTexture::class.java, "postEventFromNative",
                ClassParameter.from(WeakReference::class.java, WeakReference(camera.cameraSurfaceTexture))
            )
            // poll waits up to 5 s. If nothing arrives, it returns null and the !! fails the test.
            val (texture, thread) = frames.poll(5, SECONDS)!!
            // The texture takes the preferred preview size, not the 1080x1920 size of the preview
            // surface.
            assertEquals(640 to 480, texture.textureWidth to texture.textureHeight)
            assertEquals("CameraRenderThread", thread)
        } finally {
            // The render thread is quit in finally, so it does not outlive the test even when an
            // assertion fails.
            camera.renderThread.quit()
        }
    }
}
