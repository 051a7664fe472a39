package com.jalberex.video.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import java.io.File
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import unnamed.ApiHosts

/**
 * The start command (README): starts the stand-in backend on this machine and points the app's
 * base URL at it, boots the app under Robolectric, starts an activity of the manifest
 * (SplashActivity unless `-Dactivity=` names another), follows the activities it opens, prints the
 * texts each screen shows and writes a PNG of the last one (`-Dscreen=`, default target/screen.png).
 * Not a test: surefire does not pick it up; `mvn -q test -Pstart` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {

    @Test
    fun start() {
        val server = BackendServer.start()
        System.setProperty(ApiHosts.BASE_URL_PROPERTY, server.baseUrl)
        val name = System.getProperty("activity")?.takeIf { it.isNotBlank() }
            ?: "com.jalberex.video.chat.business.splash.SplashActivity"
        var intent: Intent? = Intent().setClassName("com.cuteupro.videochat", name)
        var activity: Activity? = null
        repeat(MAX_SCREENS) {
            val next = intent ?: return@repeat
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
            ShadowLooper.idleMainLooper()
            println("== ${type.name}")
            printTexts(activity!!.window.decorView, "  ")
            intent = shadowOf(activity).nextStartedActivity
        }
        val root = activity!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("screen") ?: "target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }

    private fun printTexts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("$indent${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it), indent) }
    }

    companion object {
        private const val MAX_SCREENS = 5

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartScreen::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
