package com.jalberex.video.chat.business.splash

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import com.jalberex.video.chat.base.BaseActivity
import com.jalberex.video.chat.business.main.MainActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import unnamed.SplashUserCase

/**
 * The launcher: keeps the deep link the app was opened with, shows the cached splash banner for a
 * moment when there is one (a tap follows its link), then opens the main page.
 */
class SplashActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private val useCase = SplashUserCase()

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useCase.handleDeepLink(this)
        useCase.bannerData.observe(this) { banner ->
            val image = ImageView(this).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageBitmap(BitmapFactory.decodeFile(banner.imgFile?.path))
                setOnClickListener { useCase.splashBannerJumpToMainPage(banner) }
            }
            setContentView(image)
            image.postDelayed({ toMainPage() }, BANNER_MILLIS)
        }
        if (!useCase.tryShowCachedBanner()) {
            toMainPage()
        }
    }

    private fun toMainPage() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        private const val BANNER_MILLIS = 3000L
    }
}
