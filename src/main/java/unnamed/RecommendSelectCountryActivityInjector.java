/*
 * Fills a RecommendSelectCountryActivity's dependencies after it is built. create wraps a provider
 * of the dispatching injector, and injectMembers draws one value from that provider and stores it
 * in the activity's androidInjector field.
 */
package unnamed;

import com.jalberex.video.chat.business.recommend.selectcountry.RecommendSelectCountryActivity;

import dagger.android.DispatchingAndroidInjector;

public final class RecommendSelectCountryActivityInjector implements MembersInjector<RecommendSelectCountryActivity> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public RecommendSelectCountryActivityInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<RecommendSelectCountryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new RecommendSelectCountryActivityInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(RecommendSelectCountryActivity instance) {
    // The provider is called on every injection; this injector keeps no copy of the value it
    // returns.
    instance.androidInjector = androidInjectorProvider.get();
  }
}
