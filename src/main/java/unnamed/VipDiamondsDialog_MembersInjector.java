/*
 * Fills three dependency fields of a VipDiamondsDialog from three mx5 holders, each read with get.
 * The constructor and the static create factory only store the holders. injectMembers then writes
 * the android injector, the view-model factory and the executors straight into the dialog.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.jalberex.video.chat.business.match.game.VipDiamondsDialog;

import dagger.android.DispatchingAndroidInjector;

public final class VipDiamondsDialog_MembersInjector implements an4<VipDiamondsDialog> {
    /**
     * Stored as given; nothing is taken from these holders until injectMembers runs.
     */
    public final mx5<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public final mx5<ViewModelProvider.Factory> viewModelFactoryProvider;

    public final mx5<AppExecutors> appExecutorsProvider;

    public VipDiamondsDialog_MembersInjector(
        mx5<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        mx5<ViewModelProvider.Factory> viewModelFactoryProvider,
        mx5<AppExecutors> appExecutorsProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static an4<VipDiamondsDialog> create(
        mx5<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        mx5<ViewModelProvider.Factory> viewModelFactoryProvider,
        mx5<AppExecutors> appExecutorsProvider) {
        return new VipDiamondsDialog_MembersInjector(androidInjectorProvider, viewModelFactoryProvider,
                appExecutorsProvider);
    }

    /**
     * Each call asks every holder for a value again, so whether dialogs share objects depends on
     * what the holders return.
     */
    @Override
    public void injectMembers(VipDiamondsDialog instance) {
        instance.androidInjector = androidInjectorProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.appExecutors = appExecutorsProvider.get();
    }
}
