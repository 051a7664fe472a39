/*
 * Injects a SelectEnvironmentFragment's dependencies. injectMembers writes the android injector,
 * view-model factory and executors straight into its fields, then hands the UserViewModel to the
 * static injectUserViewModel. Each provider is read afresh on every injection, so whether
 * instances are shared depends on the providers, not on this class.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.jalberex.video.chat.business.login.UserViewModel;
import com.jalberex.video.chat.business.mine.setting.SelectEnvironmentFragment;

import dagger.android.DispatchingAndroidInjector;

public final class SelectEnvironmentFragmentMembersInjector implements MembersInjector<SelectEnvironmentFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<UserViewModel> userViewModelProvider;

  public SelectEnvironmentFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<UserViewModel> userViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.userViewModelProvider = userViewModelProvider;
  }

  public static MembersInjector<SelectEnvironmentFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<UserViewModel> userViewModelProvider) {
    // Exposes the result only as a MembersInjector, hiding this concrete type from callers.
    return new SelectEnvironmentFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider, appExecutorsProvider, userViewModelProvider);
  }

  @Override
  public void injectMembers(SelectEnvironmentFragment instance) {
    instance.androidInjector = androidInjectorProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.appExecutors = appExecutorsProvider.get();
    injectUserViewModel(instance, userViewModelProvider.get());
  }

  public static void injectUserViewModel(SelectEnvironmentFragment instance,
      UserViewModel userViewModel) {
    // Writes the argument unchanged, null included. Because it is static, it can set this one
    // field outside a full injectMembers pass.
    instance.userViewModel = userViewModel;
  }
}
