/*
 * Dagger members injector that sets the androidInjector, viewModelFactory and appExecutors fields
 * of UpdateDialogFragment from three providers, with create as its static factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.jalberex.video.chat.business.main.UpdateDialogFragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UpdateDialogFragmentInjector implements MembersInjector<UpdateDialogFragment> {
  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The parameter order is injector, view model factory, executors, which differs from the order
   * the fields are declared in; callers must follow the parameter order.
   */
  public UpdateDialogFragmentInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static MembersInjector<UpdateDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new UpdateDialogFragmentInjector(androidInjectorProvider, viewModelFactoryProvider, appExecutorsProvider);
  }

  @Override
  public void injectMembers(UpdateDialogFragment instance) {
    // Each call pulls a value from every provider in this order. If a provider throws, the fields
    // before it stay assigned and the fields after it are left unset.
    instance.androidInjector = this.androidInjectorProvider.get();
    instance.viewModelFactory = this.viewModelFactoryProvider.get();
    instance.appExecutors = this.appExecutorsProvider.get();
  }
}
