/*
 * Declares a Dagger module, extending PayDialogProvider, whose abstract methods each let
 * dagger-android generate an injector subcomponent, so DateFragment, LoverFragment and
 * ShowFragment can have their members injected.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.jalberex.video.chat.business.date.DateFragment
import com.jalberex.video.chat.business.date.lover.LoverFragment
import com.jalberex.video.chat.business.date.show.ShowFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@StabilityInferred(parameters = 0)
@Module
abstract class DateFragmentProvider: PayDialogProvider() {

    @ContributesAndroidInjector
    abstract fun getDateFragment(): DateFragment

    @ContributesAndroidInjector
    abstract fun getLoverFragment(): LoverFragment

    @ContributesAndroidInjector
    abstract fun getShowFragment(): ShowFragment
}
