/*
 * Dagger module that declares a subcomponent injecting SelectInterestTagFragment and adds that
 * subcomponent's factory to the class-keyed map of injector factories.
 */
package unnamed;

import com.jalberex.video.chat.business.login.interest.SelectInterestTagFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SelectInterestTagFragmentModule.SelectInterestTagSubcomponent.class)
public abstract class SelectInterestTagFragmentModule {

    /**
     * SelectInterestTagFragment
     */
    @Subcomponent()
    public interface SelectInterestTagSubcomponent extends AndroidInjector<SelectInterestTagFragment> {
        /**
         * The factory to create the SelectInterestTagFragment subcomponent.
         */
        @Subcomponent.Factory
        interface SelectInterestTagSubcomponentBuilder extends AndroidInjector.Factory<SelectInterestTagFragment> {

        }
    }

    /**
     * Without this map entry, a DispatchingAndroidInjector has no factory for
     * SelectInterestTagFragment. The class key must match the type the subcomponent injects.
     */
    @Binds
    @IntoMap
    @ClassKey(SelectInterestTagFragment.class)
    public abstract AndroidInjector.Factory<?> bindInjectorBuilder(SelectInterestTagSubcomponent.SelectInterestTagSubcomponentBuilder builder);
}
