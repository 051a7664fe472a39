/*
 * Dagger factory that creates a ServiceImpl from one ServiceDependency provider; get resolves the
 * provider and hands the value to newInstance.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<ServiceImpl> {
    public final Provider<ServiceDependency> serviceProvider;

    public ServiceFactory(Provider<ServiceDependency> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static ServiceFactory create(Provider<ServiceDependency> serviceProvider) {
        return new ServiceFactory(serviceProvider);
    }

    public static ServiceImpl newInstance(ServiceDependency service) {
        return new ServiceImpl(service);
    }

    @Override
    public ServiceImpl get() {
        // Each get builds a new ServiceImpl and asks the provider once.
        return newInstance(this.serviceProvider.get());
    }
}
