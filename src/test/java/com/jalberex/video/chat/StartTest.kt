/*
 * Boots the app under Robolectric and checks that the application and the splash activity carry an
 * Android injector, and that setting up the splash screen alone opens MainActivity and finishes
 * the splash.
 */
package com.jalberex.video.chat

import org.robolectric.RuntimeEnvironment
import com.jalberex.video.chat.business.main.MainActivity
import com.jalberex.video.chat.business.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appStartsAndSplashOpensMainPage() {
        val app = RuntimeEnvironment.getApplication() as BMApplication
        assertNotNull(app.androidInjector)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(splash.androidInjector)
        // The intent must already be recorded when setup returns, because nothing here idles the
        // looper or waits.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
    }
}
