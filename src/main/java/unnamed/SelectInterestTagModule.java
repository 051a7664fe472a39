/*
 * Declares a subcomponent that injects SelectInterestTagActivity with
 * SelectInterestTagActivityModule, plus an abstract binding that exposes the subcomponent's
 * Builder as an AndroidInjector.Factory tagged with the SelectInterestTagActivity class.
 */
package unnamed;

import com.jalberex.video.chat.business.login.interest.SelectInterestTagActivity;

import dagger.android.AndroidInjector;

@pr4(subcomponents = SelectInterestTagModule.SelectInterestTagSubcomponent.class)
public abstract class SelectInterestTagModule {

    @yu
    @se3
    @ee0(SelectInterestTagActivity.class)
    public abstract AndroidInjector.Factory<?> bindSelectInterestTagActivity(SelectInterestTagSubcomponent.Builder builder);

    @yc7(modules = {
            SelectInterestTagActivityModule.class
    })
    public interface SelectInterestTagSubcomponent extends AndroidInjector<SelectInterestTagActivity> {
        @yc7.b
        interface Builder extends AndroidInjector.Factory<SelectInterestTagActivity> {
        }
    }
}
