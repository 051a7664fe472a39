/*
 * Dagger module whose two abstract methods let dagger.android generate injectors for
 * CheckStandFragment and CheckStandNewStyleFragment; it also inherits whatever PayDialogProvider
 * declares.
 */
package unnamed

import com.jalberex.video.chat.business.pay.CheckStandFragment
import com.jalberex.video.chat.business.pay.CheckStandNewStyleFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CheckStandProvider : PayDialogProvider() {
    @ContributesAndroidInjector
    abstract fun getCheckStandFragment(): CheckStandFragment

    @ContributesAndroidInjector
    abstract fun getCheckStandNewStyleFragment(): CheckStandNewStyleFragment
}
