/*
 * Supplies AlbumViewModel instances through the Factory interface. get() pulls a MineRepository
 * from the stored provider on every call and passes it to newInstance, so each call builds a new
 * view model.
 */
package unnamed;

import com.jalberex.video.chat.business.album.AlbumViewModel;

public final class AlbumViewModelFactory implements Factory<AlbumViewModel> {
  public final Provider<MineRepository> repositoryProvider;

  public AlbumViewModelFactory(Provider<MineRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AlbumViewModelFactory create(Provider<MineRepository> repositoryProvider) {
    return new AlbumViewModelFactory(repositoryProvider);
  }

  public static AlbumViewModel newInstance(MineRepository repository) {
    return new AlbumViewModel(repository);
  }

  @Override
  public AlbumViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
