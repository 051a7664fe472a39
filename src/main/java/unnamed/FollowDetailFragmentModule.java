/*
 * Dagger module that declares a subcomponent for FollowDetailFragment and binds that
 * subcomponent's factory into the class-keyed map of injector factories.
 */
package unnamed;

import com.jalberex.video.chat.business.mine.follow.FollowDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FollowDetailFragmentModule.FollowDetailFragmentSubcomponent.class)
public abstract class FollowDetailFragmentModule {
  @Subcomponent
  public interface FollowDetailFragmentSubcomponent extends AndroidInjector<FollowDetailFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<FollowDetailFragment> {}
  }

  /**
   * Registers the factory under FollowDetailFragment.class so that a DispatchingAndroidInjector
   * can find it when that fragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(FollowDetailFragment.class)
  public abstract AndroidInjector.Factory<?> bindInjectorBuilder(FollowDetailFragmentSubcomponent.Builder builder);
}
