/*
 * Dagger module that makes Dagger generate an Android injector subcomponent for
 * PaymentStatusFragment.
 */
package unnamed

import com.jalberex.video.chat.business.pay.PaymentStatusFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PaymentStatusHolder {
    @ContributesAndroidInjector
    abstract fun getPaymentStatusFragment(): PaymentStatusFragment
}
