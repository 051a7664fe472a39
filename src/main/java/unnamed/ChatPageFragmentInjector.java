/*
 * Fills the dependency fields of a ChatPageFragment from six providers. injectMembers reads each
 * provider at injection time and writes the results straight into the fragment; the gift view
 * model provider is the one read twice. The static inject methods make the same assignments with
 * values obtained elsewhere, and create only wraps the providers. The fragment lives in another
 * package, so every field assigned here must be public.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.jalberex.video.chat.business.message.ChatPageFragment;
import com.jalberex.video.chat.business.message.vm.GiftViewModel;
import com.jalberex.video.chat.business.message.vm.MessageViewModel;
import com.jalberex.video.chat.business.mine.MineViewModel;

import dagger.android.DispatchingAndroidInjector;

public final class ChatPageFragmentInjector implements MembersInjector<ChatPageFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<GiftViewModel> giftViewModelProvider;

  public final Provider<MessageViewModel> messageViewModelProvider;

  public final Provider<MineViewModel> mineViewModelProvider;

  public ChatPageFragmentInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<GiftViewModel> giftViewModelProvider,
      Provider<MessageViewModel> messageViewModelProvider,
      Provider<MineViewModel> mineViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.giftViewModelProvider = giftViewModelProvider;
    this.messageViewModelProvider = messageViewModelProvider;
    this.mineViewModelProvider = mineViewModelProvider;
  }

  @Override
  public void injectMembers(ChatPageFragment instance) {
    // Nothing is cached in this injector, so each injection gets whatever the providers return at
    // that moment.
    instance.androidInjector = androidInjectorProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.appExecutors = appExecutorsProvider.get();
    injectGiftViewModel(instance, giftViewModelProvider.get());
    injectMessageViewModel(instance, messageViewModelProvider.get());
    injectMineViewModel(instance, mineViewModelProvider.get());
    // This is a second get() call on the gift provider. giftViewModel and giftViewModelAgain hold
    // the same object only if that provider returns the same instance each time.
    injectGiftViewModelAgain(instance, giftViewModelProvider.get());
  }

  public static MembersInjector<ChatPageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<GiftViewModel> giftViewModelProvider,
      Provider<MessageViewModel> messageViewModelProvider,
      Provider<MineViewModel> mineViewModelProvider) {
    // Returns the injector typed as MembersInjector; it keeps the provider references, not their
    // values.
    return new ChatPageFragmentInjector(androidInjectorProvider, viewModelFactoryProvider,
        appExecutorsProvider, giftViewModelProvider, messageViewModelProvider, mineViewModelProvider);
  }

  public static void injectGiftViewModelAgain(ChatPageFragment instance,
      GiftViewModel giftViewModel) {
    instance.giftViewModelAgain = giftViewModel;
  }

  public static void injectGiftViewModel(ChatPageFragment instance, GiftViewModel giftViewModel) {
    instance.giftViewModel = giftViewModel;
  }

  public static void injectMineViewModel(ChatPageFragment instance, MineViewModel mineViewModel) {
    instance.mineViewModel = mineViewModel;
  }

  public static void injectMessageViewModel(ChatPageFragment instance,
      MessageViewModel messageViewModel) {
    instance.messageViewModel = messageViewModel;
  }
}
