/*
 * Builds a SettingsSource from an AppExecutors and a CacheSource, each read from its own Provider
 * field. create only wraps the constructor, and newInstance serves a caller that already holds
 * both dependencies.
 */
package unnamed;

public final class CountryRepositoryFactory implements Factory<SettingsSource> {
  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<CacheSource> countryServiceProvider;

  public CountryRepositoryFactory(Provider<AppExecutors> appExecutorsProvider,
      Provider<CacheSource> countryServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.countryServiceProvider = countryServiceProvider;
  }

  public static CountryRepositoryFactory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<CacheSource> countryServiceProvider) {
    return new CountryRepositoryFactory(appExecutorsProvider, countryServiceProvider);
  }

  public static SettingsSource newInstance(AppExecutors appExecutors,
      CacheSource countryService) {
    return new SettingsSource(appExecutors, countryService);
  }

  @Override
  public SettingsSource get() {
    // Reads both providers on every call and constructs a new SettingsSource, so nothing is cached
    // here.
    return newInstance(appExecutorsProvider.get(), countryServiceProvider.get());
  }
}
