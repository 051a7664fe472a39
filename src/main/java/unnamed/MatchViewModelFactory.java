/*
 * Builds MatchViewModel instances from ten providers, one per constructor argument. get() takes a
 * value from every provider on each call and hands them to newInstance, which calls the
 * MatchViewModel constructor in the same order. create is a static alternative to the constructor.
 * newInstance can be called directly when the dependencies are already built. Nothing is cached
 * here, so whether two get() calls share a dependency depends only on what each Provider returns.
 */
package unnamed;

import com.jalberex.video.chat.business.match.game.MatchViewModel;
import com.jalberex.video.chat.business.match.record.MatchRecordUseCase;

public final class MatchViewModelFactory implements Factory<MatchViewModel> {

  /**
   * The provider fields are set once in the constructor, and within this class only get() reads
   * them.
   */
  public final Provider<MatchRepository> repositoryProvider;

  public final Provider<UserRepository> userRepoProvider;

  public final Provider<MatchRepo> matchRepoProvider;

  public final Provider<MatchStateTracker> stateDispatcherProvider;

  public final Provider<MatchRecordUseCase> matchRecordUseCaseProvider;

  public final Provider<GiftPlayUseCase> giftPlayUseCaseProvider;

  public final Provider<MineRepository> mineRepoProvider;

  public final Provider<SameRepository> sameRespositoryProvider;

  public final Provider<PhoneCallRepo> phoneCallRepoProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Only stores the providers; none is called until get(), so building the factory creates no
   * dependencies. A null provider is stored as given and fails only when get() uses it.
   */
  public MatchViewModelFactory(
          Provider<MatchRepository> repositoryProvider,
          Provider<UserRepository> userRepoProvider,
          Provider<MatchRepo> matchRepoProvider,
          Provider<MatchStateTracker> stateDispatcherProvider,
          Provider<MatchRecordUseCase> matchRecordUseCaseProvider,
          Provider<GiftPlayUseCase> giftPlayUseCaseProvider,
          Provider<MineRepository> mineRepoProvider,
          Provider<SameRepository> sameRespositoryProvider,
          Provider<PhoneCallRepo> phoneCallRepoProvider,
          Provider<AppExecutors> appExecutorsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepoProvider = userRepoProvider;
    this.matchRepoProvider = matchRepoProvider;
    this.stateDispatcherProvider = stateDispatcherProvider;
    this.matchRecordUseCaseProvider = matchRecordUseCaseProvider;
    this.giftPlayUseCaseProvider = giftPlayUseCaseProvider;
    this.mineRepoProvider = mineRepoProvider;
    this.sameRespositoryProvider = sameRespositoryProvider;
    this.phoneCallRepoProvider = phoneCallRepoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public MatchViewModel get() {
    // Providers are called in the field order, which matches the parameter order of newInstance.
    // If any provider throws, no view model is built and the exception propagates to the caller.
    return newInstance(
            repositoryProvider.get(),
            userRepoProvider.get(),
            matchRepoProvider.get(),
            stateDispatcherProvider.get(),
            matchRecordUseCaseProvider.get(),
            giftPlayUseCaseProvider.get(),
            mineRepoProvider.get(),
            sameRespositoryProvider.get(),
            phoneCallRepoProvider.get(),
            appExecutorsProvider.get());
  }

  /**
   * Same result as calling the constructor with these ten providers.
   */
  public static MatchViewModelFactory create(
      Provider<MatchRepository> repositoryProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<MatchRepo> matchRepoProvider,
      Provider<MatchStateTracker> stateDispatcherProvider,
      Provider<MatchRecordUseCase> matchRecordUseCaseProvider,
      Provider<GiftPlayUseCase> giftPlayUseCaseProvider,
      Provider<MineRepository> mineRepoProvider,
      Provider<SameRepository> sameRespositoryProvider,
      Provider<PhoneCallRepo> phoneCallRepoProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new MatchViewModelFactory(
        repositoryProvider,
        userRepoProvider,
        matchRepoProvider,
        stateDispatcherProvider,
        matchRecordUseCaseProvider,
        giftPlayUseCaseProvider,
        mineRepoProvider,
        sameRespositoryProvider,
        phoneCallRepoProvider,
        appExecutorsProvider);
  }

  /**
   * Takes finished dependencies instead of providers, so a caller that already holds the instances
   * can build a view model without wrapping them. get() also ends up here.
   */
  public static MatchViewModel newInstance(
      MatchRepository repository,
      UserRepository userRepo,
      MatchRepo matchRepo,
      MatchStateTracker stateDispatcher,
      MatchRecordUseCase matchRecordUseCase,
      GiftPlayUseCase giftPlayUseCase,
      MineRepository mineRepo,
      SameRepository sameRespository,
      PhoneCallRepo phoneCallRepo,
      AppExecutors appExecutors) {
    // Every call constructs a new MatchViewModel; no instance is reused.
    return new MatchViewModel(
            repository,
            userRepo,
            matchRepo,
            stateDispatcher,
            matchRecordUseCase,
            giftPlayUseCase,
            mineRepo,
            sameRespository,
            phoneCallRepo,
            appExecutors);
  }
}
