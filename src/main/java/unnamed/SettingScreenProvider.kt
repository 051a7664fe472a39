/*
 * Dagger module that extends PayDialogProvider and declares injector methods so SettingFragment
 * and SelectEnvironmentFragment can receive injected members.
 */
package unnamed

import com.jalberex.video.chat.business.mine.setting.SelectEnvironmentFragment
import com.jalberex.video.chat.business.mine.setting.SettingFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SettingScreenProvider : PayDialogProvider() {
    @ContributesAndroidInjector
    abstract fun getSettingFragment(): SettingFragment
    @ContributesAndroidInjector
    abstract fun getSelectEnvironmentFragment(): SelectEnvironmentFragment
}
