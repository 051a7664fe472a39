/*
 * Makes these activities and fragments injectable by dagger-android. Each abstract method marked
 * @ContributesAndroidInjector has Dagger generate a subcomponent and an injector factory for the
 * class it returns. The included AndroidSupportInjectionModule gathers those factories into the
 * maps the support injector looks classes up in. The methods are never called; only their return
 * types count.
 */
package unnamed

import com.jalberex.video.chat.business.main.MainActivity
import com.jalberex.video.chat.business.match.game.MatchGameFragment
import com.jalberex.video.chat.business.match.record.MatchRecordInnerFragment
import com.jalberex.video.chat.business.message.dialog.GetVideoEnvelopeFragment
import com.jalberex.video.chat.business.mine.MineFragment
import com.jalberex.video.chat.business.mine.princess.automessage.AutoMessageModelFragment
import com.jalberex.video.chat.business.mine.princess.upload.PrincessUploadVideoFragment
import com.jalberex.video.chat.business.pay.CheckStandFragment
import com.jalberex.video.chat.business.splash.SplashActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

/**
 * The injectors of the activities and fragments that the app holds, in the style of
 * [ActivityBindings]; dagger-android's support module dispatches them.
 */
@Module(includes = [AndroidSupportInjectionModule::class])
abstract class AppInjectionModule {
    /**
     * A screen that asks to be injected but has no entry here fails at runtime, because no
     * injector factory is bound for its class. A new injectable activity or fragment needs its own
     * method in this list.
     */
    @ContributesAndroidInjector
    abstract fun getMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun getSplashActivity(): SplashActivity

    /**
     * Each fragment gets its own subcomponent as a child of the component this module is installed
     * in, not of MainActivity's, so bindings in an activity's subcomponent are not visible to it.
     */
    @ContributesAndroidInjector
    abstract fun getMineFragment(): MineFragment

    @ContributesAndroidInjector
    abstract fun getAutoMessageModelFragment(): AutoMessageModelFragment

    @ContributesAndroidInjector
    abstract fun getPrincessUploadVideoFragment(): PrincessUploadVideoFragment

    @ContributesAndroidInjector
    abstract fun getVideoEnvelopeFragment(): GetVideoEnvelopeFragment

    @ContributesAndroidInjector
    abstract fun getMatchRecordInnerFragment(): MatchRecordInnerFragment

    @ContributesAndroidInjector
    abstract fun getMatchGameFragment(): MatchGameFragment

    @ContributesAndroidInjector
    abstract fun getCheckStandFragment(): CheckStandFragment
}
