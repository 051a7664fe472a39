/*
 * Builds an InterestUseCase from a UserRepository and a WalletSource. get() reads both providers
 * on every call and hands the values to newInstance, so each call yields a new use case; create
 * only wraps the two providers.
 */
package unnamed;

import com.jalberex.video.chat.business.mine.interest.InterestUseCase;

public final class InterestUseCaseFactory implements Factory<InterestUseCase> {
  public final Provider<UserRepository> getRepoProvider;

  public final Provider<WalletSource> editRepoProvider;

  public InterestUseCaseFactory(Provider<UserRepository> getRepoProvider,
      Provider<WalletSource> editRepoProvider) {
    this.getRepoProvider = getRepoProvider;
    this.editRepoProvider = editRepoProvider;
  }

  public static InterestUseCaseFactory create(Provider<UserRepository> getRepoProvider,
      Provider<WalletSource> editRepoProvider) {
    return new InterestUseCaseFactory(getRepoProvider, editRepoProvider);
  }

  public static InterestUseCase newInstance(UserRepository getRepo, WalletSource editRepo) {
    return new InterestUseCase(getRepo, editRepo);
  }

  @Override
  public InterestUseCase get() {
    return newInstance(getRepoProvider.get(), editRepoProvider.get());
  }
}
