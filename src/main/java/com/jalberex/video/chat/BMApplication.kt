package com.jalberex.video.chat

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.facebook.drawee.backends.pipeline.Fresco
import com.jalberex.video.chat.push.PushMessageListener
import com.quavalin.pppush.PPPushUtils
import com.quavalin.pppush.PP_PUSH_TYPE
import com.tencent.mmkv.MMKV
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import unnamed.DaggerAppComponent2
import unnamed.ImSettings
import unnamed.MainProcessApplication
import unnamed.SpToMmkvMigrator

/**
 * The app. In its main process it builds the Dagger graph that injects activities and
 * fragments, sets up storage and image loading, and starts push (messages become notifications).
 */
class BMApplication : MainProcessApplication(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    override fun onMainProcess() {
        MMKV.initialize(this)
        SpToMmkvMigrator().initAndMigrate()
        DaggerAppComponent2.builder().create(this).inject(this)
        Fresco.initialize(this)
        PPPushUtils.startPushService(this, PP_PUSH_TYPE.FCM, PushMessageListener)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { ImSettings.activities.add(activity) }
            override fun onActivityDestroyed(activity: Activity) { ImSettings.activities.remove(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    companion object {
        @JvmStatic
        lateinit var instance: BMApplication

        @JvmStatic
        val context: Context
            @JvmName("context") get() = instance.applicationContext

        @JvmStatic
        val appContext: Context
            @JvmName("appContextValue") get() = instance.applicationContext

        @JvmStatic
        fun getContext(): Context = instance.applicationContext

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        @JvmStatic
        fun appContext(): Context = instance.applicationContext
    }
}
