/*
 * Fills a SplashActivity's dependencies after it is built. create wraps a provider of the
 * dispatching injector, and injectMembers draws one value from that provider and stores it in the
 * activity's androidInjector field.
 */
package unnamed;

import com.jalberex.video.chat.business.splash.SplashActivity;

import dagger.android.DispatchingAndroidInjector;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public SplashActivityInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new SplashActivityInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is called on every injection; this injector keeps no copy of the value.
    instance.androidInjector = androidInjectorProvider.get();
  }
}
