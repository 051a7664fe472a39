/*
 * Builds a FollowUseCase around a FollowRepository. get reads the held provider on each call and
 * wraps the result in a new FollowUseCase, while newInstance does the same for a repository the
 * caller already has.
 */
package unnamed;

public final class FollowRepositoryFactory implements Factory<FollowUseCase> {
  public final Provider<FollowRepository> followRepositoryProvider;

  public FollowRepositoryFactory(Provider<FollowRepository> followRepositoryProvider) {
    this.followRepositoryProvider = followRepositoryProvider;
  }

  public static FollowRepositoryFactory create(
      Provider<FollowRepository> followRepositoryProvider) {
    return new FollowRepositoryFactory(followRepositoryProvider);
  }

  public static FollowUseCase newInstance(FollowRepository followRepository) {
    return new FollowUseCase(followRepository);
  }

  @Override
  public FollowUseCase get() {
    return newInstance(followRepositoryProvider.get());
  }
}
