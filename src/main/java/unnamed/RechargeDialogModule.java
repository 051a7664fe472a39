/*
 * Declares a subcomponent that injects RechargeDialogFragment and lists no modules of its own,
 * plus an abstract binding that exposes its Builder as an AndroidInjector.Factory tagged with the
 * RechargeDialogFragment class.
 */
package unnamed;

import com.jalberex.video.chat.business.recharge.RechargeDialogFragment;

import dagger.android.AndroidInjector;

@pr4(subcomponents = RechargeDialogModule.RechargeDialogSubcomponent.class)
public abstract class RechargeDialogModule {

    @yu
    @se3
    @ee0(RechargeDialogFragment.class)
    public abstract AndroidInjector.Factory<?> bindRechargeDialogFragment(RechargeDialogSubcomponent.Builder builder);

    @yc7
    public interface RechargeDialogSubcomponent extends AndroidInjector<RechargeDialogFragment> {
        @yc7.b
        interface Builder extends AndroidInjector.Factory<RechargeDialogFragment> {
        }
    }
}
