/*
 * Fills the injected fields of a ProfileFragmentJalbeRex from four providers, reading each one
 * once per injectMembers call. The fields are set in a fixed order: android injector, view-model
 * factory, executors, then the FollowViewModel. The last goes through the static
 * injectFollowViewModel, so that field can also be set on its own without an injector instance.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.jalberex.video.chat.business.mine.follow.FollowViewModel;
import com.jalberex.video.chat.business.profile.ProfileFragmentJalbeRex;

import dagger.android.DispatchingAndroidInjector;

public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragmentJalbeRex> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<FollowViewModel> followViewModelProvider;

  public ProfileFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FollowViewModel> followViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.followViewModelProvider = followViewModelProvider;
  }

  public static MembersInjector<ProfileFragmentJalbeRex> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FollowViewModel> followViewModelProvider) {
    // Returns the general MembersInjector type, so callers do not depend on this concrete class.
    return new ProfileFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider, appExecutorsProvider, followViewModelProvider);
  }

  @Override
  public void injectMembers(ProfileFragmentJalbeRex instance) {
    instance.androidInjector = androidInjectorProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.appExecutors = appExecutorsProvider.get();
    injectFollowViewModel(instance, followViewModelProvider.get());
  }

  public static void injectFollowViewModel(ProfileFragmentJalbeRex instance,
      FollowViewModel followViewModel) {
    // Assigns the argument as given with no null check, so passing null clears the field.
    instance.followViewModel = followViewModel;
  }
}
