/*
 * Fills a VideoPublishFragment's dependencies. create and the constructor hold four providers, and
 * injectMembers draws one value from each. It stores them in the fragment's dispatching injector,
 * view model factory, executor and view model fields.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.jalberex.video.chat.business.album.edit.AlbumEditViewModel;
import com.jalberex.video.chat.business.album.publish.VideoPublishFragment;

import dagger.android.DispatchingAndroidInjector;

public final class VideoPublishFragmentInjector implements MembersInjector<VideoPublishFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<AlbumEditViewModel> albumEditViewModelProvider;

  /**
   * The fourth parameter, named viewModelProvider, is stored as albumEditViewModelProvider; create
   * passes the arguments in this same order.
   */
  public VideoPublishFragmentInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AlbumEditViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.albumEditViewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VideoPublishFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AlbumEditViewModel> viewModelProvider) {
    return new VideoPublishFragmentInjector(androidInjectorProvider, viewModelFactoryProvider, appExecutorsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(VideoPublishFragment instance) {
    // Every provider is called on each injection in this order. The view model is the last value
    // set and goes through injectViewModel rather than a direct assignment.
    instance.androidInjector = androidInjectorProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.appExecutors = appExecutorsProvider.get();
    injectViewModel(instance, albumEditViewModelProvider.get());
  }

  /**
   * Static, so setting the view model needs no injector instance; injectMembers calls it as its
   * final step.
   */
  public static void injectViewModel(VideoPublishFragment instance, AlbumEditViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
