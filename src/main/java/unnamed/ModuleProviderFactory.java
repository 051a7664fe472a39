/*
 * Supplies a MallGiftApi from a RetrofitServiceModule. get() goes through proxyProvide, which
 * calls provideMallGiftApi again on each request.
 */
package unnamed;

public final class ModuleProviderFactory implements Factory<MallGiftApi> {
  public final RetrofitServiceModule module;

  public ModuleProviderFactory(RetrofitServiceModule module) {
    this.module = module;
  }

  @Override
  public MallGiftApi get() {
    return proxyProvide(module);
  }

  public static ModuleProviderFactory create(RetrofitServiceModule module) {
    return new ModuleProviderFactory(module);
  }

  public static MallGiftApi proxyProvide(RetrofitServiceModule instance) {
    // If provideMallGiftApi returns null, checkNotNull receives this message instead of passing
    // the null to callers.
    return Preconditions.checkNotNull(
        instance.provideMallGiftApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
