/*
 * Dagger module that has dagger.android generate an injector for DiamondWalletFragment.
 */
package unnamed

import com.jalberex.video.chat.business.pay.DiamondWalletFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WalletFragmentProvider {
    @ContributesAndroidInjector
    abstract fun getWalletFragment(): DiamondWalletFragment
}
