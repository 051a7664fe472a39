/*
 * Registers an injector factory for DateFragment. The subcomponent's Builder is bound under the
 * DateFragment class key, so a dispatching injector can look up that key and build the
 * subcomponent that injects the fragment.
 */
package unnamed;

import com.jalberex.video.chat.business.date.DateFragment;

@Module(
    subcomponents = DateFragmentModule.DateFragmentSubcomponent.class
)
public abstract class DateFragmentModule {
  @InjectorBinding
  @InjectorContribution
  @ClassKey(DateFragment.class)
  public abstract dagger.android.AndroidInjector.Factory<?> contributeDateFragmentInjector(
      DateFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DateFragmentSubcomponent extends dagger.android.AndroidInjector<DateFragment> {
    @Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<DateFragment> {
    }
  }
}
