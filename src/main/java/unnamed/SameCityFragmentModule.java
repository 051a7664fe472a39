/*
 * Registers an injector factory for SameCityFragment. The subcomponent's Builder is bound under
 * the SameCityFragment class key, so a dispatching injector can find it by that key and build the
 * subcomponent that injects the fragment.
 */
package unnamed;

import com.jalberex.video.chat.business.intracity.SameCityFragment;

@Module(
    subcomponents = SameCityFragmentModule.SameCityFragmentSubcomponent.class
)
public abstract class SameCityFragmentModule {
  @InjectorBinding
  @InjectorContribution
  @ClassKey(SameCityFragment.class)
  public abstract dagger.android.AndroidInjector.Factory<?> contributeSameCityFragmentInjector(
      SameCityFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SameCityFragmentSubcomponent extends dagger.android.AndroidInjector<SameCityFragment> {
    @Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<SameCityFragment> {
    }
  }
}
