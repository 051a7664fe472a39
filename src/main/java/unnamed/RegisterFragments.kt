/*
 * Dagger module that has ContributesAndroidInjector generate injectors for the two registration
 * fragments, and that extends PayDialogProvider.
 */
package unnamed

import com.jalberex.video.chat.business.login.register.RegisterSuccessFragment
import com.jalberex.video.chat.business.login.register.RegisterUserInfoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RegisterFragments:PayDialogProvider() {

    @ContributesAndroidInjector
    abstract fun getRegisterUserInfoFragment(): RegisterUserInfoFragment

    @ContributesAndroidInjector
    abstract fun getRegisterSuccessFragment(): RegisterSuccessFragment
}
