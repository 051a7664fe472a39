/*
 * Dagger module whose ContributesAndroidInjector method makes dagger.android generate an injector
 * subcomponent for AllCountryFragment.
 */
package unnamed

import com.jalberex.video.chat.business.recommend.morecountry.AllCountryFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CountryFragmentHost : PayDialogProvider() {

    @ContributesAndroidInjector
    abstract fun countryFragment(): AllCountryFragment
}
