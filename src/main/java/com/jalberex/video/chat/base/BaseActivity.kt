package com.jalberex.video.chat.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jalberex.video.chat.business.main.MainActivity
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * The app's activities: injected from the app's graph when it binds them, status bar set up
 * before the content, and the page itself is the fragment that [createFragment] gives, shown as
 * the whole content; the back key asks the page first. With [checkMainActivity], finishing the
 * last activity of the task goes back to the main page.
 */
abstract class BaseActivity : AppCompatActivity() {

    open fun createFragment(): BaseFragment? = null

    open fun setupStatusBar() {}

    open fun clearViewCache() {}

    open fun findCachedView(id: Int): View? = findViewById(id)

    open fun checkMainActivity(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as? HasAndroidInjector)?.androidInjector()
            ?.let { (it as? DispatchingAndroidInjector<Any>)?.maybeInject(this) }
        super.onCreate(savedInstanceState)
        setupStatusBar()
        if (savedInstanceState == null) {
            createFragment()?.let { fragment ->
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commitNow()
            }
        }
    }

    /** The page is asked first: a [BaseSimpleFragment] that answers true keeps it. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val page = supportFragmentManager.findFragmentById(android.R.id.content)
        if ((page as? BaseSimpleFragment<*>)?.onBackPressed() != true) super.onBackPressed()
    }

    override fun finish() {
        if (checkMainActivity() && isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        super.finish()
    }

    override fun onDestroy() {
        clearViewCache()
        super.onDestroy()
    }
}
