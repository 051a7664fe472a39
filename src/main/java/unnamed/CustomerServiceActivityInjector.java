/*
 * Dagger members injector that fills the activity's androidInjector field from a stored provider,
 * with create as a static way to build it.
 */
package unnamed;

import com.jalberex.video.chat.business.mine.customerservice.CustomerServiceActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CustomerServiceActivityInjector implements MembersInjector<CustomerServiceActivity> {
    public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public CustomerServiceActivityInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<CustomerServiceActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new CustomerServiceActivityInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(CustomerServiceActivity instance) {
        // The provider is asked again on each call, so whether activities share an injector
        // depends on how the provider is bound.
        instance.androidInjector = this.androidInjectorProvider.get();
    }
}
