/*
 * Stateless factory shared as one INSTANCE. get(), createViewModel() and newInstance() each build
 * a new DownloadViewModel with no arguments, and get() returns it as Object through the raw
 * Factory interface.
 */
package unnamed;

import com.jalberex.video.chat.business.download.DownloadViewModel;

public final class DownloadViewModelFactory implements Factory {
  public static final DownloadViewModelFactory INSTANCE = new DownloadViewModelFactory();

  @Override
  public Object get() {
    return newInstance();
  }

  public DownloadViewModel createViewModel() {
    return new DownloadViewModel();
  }

  public static DownloadViewModelFactory create() {
    return INSTANCE;
  }

  public static DownloadViewModel newInstance() {
    return new DownloadViewModel();
  }
}
