/*
 * Sets the androidInjector field of a PhraseListActivity from a stored provider. create wraps the
 * provider in a new injector. injectMembers takes a fresh value from the provider each time it is
 * called on an instance.
 */
package unnamed;

import com.jalberex.video.chat.business.message.PhraseListActivity;

import dagger.android.DispatchingAndroidInjector;

public final class PhraseListActivityMembersInjector implements MembersInjector<PhraseListActivity> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public PhraseListActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<PhraseListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new PhraseListActivityMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(PhraseListActivity instance) {
    // Assigns the field directly, which requires it to be non-private on PhraseListActivity. If
    // the provider returns null, the field is left null.
    instance.androidInjector = androidInjectorProvider.get();
  }
}
