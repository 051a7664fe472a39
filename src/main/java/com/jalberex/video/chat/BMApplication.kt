package com.jalberex.video.chat

import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import com.jalberex.video.chat.db.AppDatabase
import com.jalberex.video.chat.db.DBManager
import com.jalberex.video.chat.push.PushMessageListener
import com.quavalin.pppush.PPPushUtils
import com.quavalin.pppush.PP_PUSH_TYPE
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import unnamed.AppConfig
import unnamed.BuriedPointManager
import unnamed.BuriedPointSupply
import unnamed.DaggerAppComponent2
import unnamed.IMManager
import unnamed.ImSettings
import unnamed.MainProcessApplication
import unnamed.MessageNotificationManager
import unnamed.NoFacePosterManager
import unnamed.NoFaceReceiveUseCase
import unnamed.NotificationHelper
import unnamed.SpToMmkvMigrator

/**
 * The app. In its main process it builds the Dagger graph that injects activities and
 * fragments, sets up storage and image loading, starts push (messages become notifications) and
 * has the chats' new messages notified; the no-face check of calls receives and sends face statuses; the buried points are uploaded.
 * When the app goes to the background (its last activity stopped) it posts `event_app_not_foreground`
 * (a match being prepared ends); the IM client is told each time the app goes to or leaves the background.
 */
class BMApplication : MainProcessApplication(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var database: AppDatabase

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    override fun onMainProcess() {
        MMKV.initialize(this)
        SpToMmkvMigrator().initAndMigrate()
        DaggerAppComponent2.builder().create(this).inject(this)
        DBManager.init(database)
        ImSettings.trackActivities(this) { foreground ->
            if (!foreground) LiveEventBus.get("event_app_not_foreground", Boolean::class.java).post(false)
            IMManager.createInstance().setForeground(this, foreground)
        }
        NotificationHelper.createChannels()
        MessageNotificationManager.observeChatLiveData()
        NoFaceReceiveUseCase.startObserve()
        NoFacePosterManager.start()
        Fresco.initialize(this)
        PPPushUtils.startPushService(this, PP_PUSH_TYPE.FCM, PushMessageListener)
        AppConfig.appLogRoot = filesDir.path + "/log/"
        AppConfig.zegoLogRoot = filesDir.path + "/zego/"
        BuriedPointManager.getOrCreate().setUp(this, BuriedPointSupply)
        BuriedPointManager.getOrCreate().uploader.start()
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
