/*
 * Dagger factory that builds a ProfileViewModelJalbeRex from eight providers of repositories and
 * use cases. The constructor, or create, stores the providers. get pulls one value from each
 * provider and passes the values to newInstance, which calls the view model constructor directly.
 * Each get call builds a new view model, while the providers decide whether the injected
 * dependencies are shared.
 */
package unnamed;

import com.jalberex.video.chat.business.mine.interest.InterestUseCase;
import com.jalberex.video.chat.business.profile.ProfileViewModelJalbeRex;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Argument order in get, create and newInstance must match the ProfileViewModelJalbeRex constructor:
 * user, follow, mine, date, same, live, interest, diamond. Field declaration order does not
 * matter.
 */
public final class ProfileViewModelFactory implements Factory<ProfileViewModelJalbeRex> {
    /**
     * Each field is written once in the constructor and read on every get call.
     */
    public final Provider<DateRepository> dateRepositoryProvider;

    public final Provider<DiamondBuyUseCase> diamondBuyUseCaseProvider;

    public final Provider<FollowRepository> followRepositoryProvider;

    public final Provider<InterestUseCase> interestUseCaseProvider;

    public final Provider<LiveRepository> liveRepositoryProvider;

    public final Provider<MineRepository> mineRepositoryProvider;

    public final Provider<SameRepository> sameRepositoryProvider;

    public final Provider<UserRepository> userRepositoryProvider;

    /**
     * Each argument is stored in the field of the matching type, so the order of the field
     * declarations has no effect here.
     */
    public ProfileViewModelFactory(Provider<UserRepository> respositoryProvider, Provider<FollowRepository> followRepositoryProvider, Provider<MineRepository> mineRespositoryProvider, Provider<DateRepository> dateProvider, Provider<SameRepository> sameRespositoryProvider, Provider<LiveRepository> liveRepoProvider, Provider<InterestUseCase> interestUseCaseProvider, Provider<DiamondBuyUseCase> diamondBuyUseCaseProvider) {
        this.userRepositoryProvider = respositoryProvider;
        this.followRepositoryProvider = followRepositoryProvider;
        this.mineRepositoryProvider = mineRespositoryProvider;
        this.dateRepositoryProvider = dateProvider;
        this.sameRepositoryProvider = sameRespositoryProvider;
        this.liveRepositoryProvider = liveRepoProvider;
        this.interestUseCaseProvider = interestUseCaseProvider;
        this.diamondBuyUseCaseProvider = diamondBuyUseCaseProvider;
    }

    @Override
    public ProfileViewModelJalbeRex get() {
        // Providers are called from left to right, user first and diamond last. A provider that
        // throws stops construction before any view model exists.
        return newInstance(this.userRepositoryProvider.get(), this.followRepositoryProvider.get(), this.mineRepositoryProvider.get(), this.dateRepositoryProvider.get(), this.sameRepositoryProvider.get(), this.liveRepositoryProvider.get(), this.interestUseCaseProvider.get(), this.diamondBuyUseCaseProvider.get());
    }

    /**
     * Static entry point that matches the constructor, with the same parameter order.
     */
    public static ProfileViewModelFactory create(Provider<UserRepository> respositoryProvider, Provider<FollowRepository> followRepositoryProvider, Provider<MineRepository> mineRespositoryProvider, Provider<DateRepository> dateProvider, Provider<SameRepository> sameRespositoryProvider, Provider<LiveRepository> liveRepoProvider, Provider<InterestUseCase> interestUseCaseProvider, Provider<DiamondBuyUseCase> diamondBuyUseCaseProvider) {
        return new ProfileViewModelFactory(respositoryProvider, followRepositoryProvider, mineRespositoryProvider, dateProvider, sameRespositoryProvider, liveRepoProvider, interestUseCaseProvider, diamondBuyUseCaseProvider);
    }

    /**
     * Builds from values the caller already holds, skipping the providers. No null checks are made
     * here.
     */
    public static ProfileViewModelJalbeRex newInstance(UserRepository respository, FollowRepository followRepository, MineRepository mineRespository, DateRepository date, SameRepository sameRespository, LiveRepository liveRepo, InterestUseCase interestUseCase, DiamondBuyUseCase diamondBuyUseCase) {
        return new ProfileViewModelJalbeRex(respository, followRepository, mineRespository, date, sameRespository, liveRepo, interestUseCase, diamondBuyUseCase);
    }
}
