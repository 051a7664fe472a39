/*
 * Fills the three framework fields of a RegisterUserInfoContainFragment: the dispatching Android
 * injector, the view model factory and the app executors. Each injectMembers call reads every
 * provider anew and assigns the result directly. The fragment is in another package, so these
 * fields must be public; create just wraps the providers in a new injector.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.jalberex.video.chat.business.login.register.RegisterUserInfoContainFragment;

import dagger.android.DispatchingAndroidInjector;

public final class RegisterUserInfoContainFragmentInjector implements MembersInjector<RegisterUserInfoContainFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public RegisterUserInfoContainFragmentInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public void injectMembers(RegisterUserInfoContainFragment instance) {
    // Values are not cached here, so repeated injection gets whatever the providers return at that
    // moment.
    instance.androidInjector = androidInjectorProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.appExecutors = appExecutorsProvider.get();
  }

  public static MembersInjector<RegisterUserInfoContainFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new RegisterUserInfoContainFragmentInjector(androidInjectorProvider, viewModelFactoryProvider, appExecutorsProvider);
  }

}
