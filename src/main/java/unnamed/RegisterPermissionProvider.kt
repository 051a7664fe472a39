/*
 * Dagger module that lets dagger.android generate an injector for RegisterCheckPermissionFragment,
 * so that fragment can receive dependencies by injection.
 */
package unnamed

import com.jalberex.video.chat.business.login.register.RegisterCheckPermissionFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RegisterPermissionProvider {
    @ContributesAndroidInjector
    abstract fun getRegisterCheckPermissionFragment(): RegisterCheckPermissionFragment
}
