/*
 * Fills the dependency fields of a LoverRecordFragment from four mx5 holders, each read with get.
 * The constructor and the static create factory only store the four holders. injectMembers then
 * writes the android injector, view-model factory and executors straight into the fragment and
 * sends the view model through the static injectViewModel, which can also be called alone to set
 * just that field.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.jalberex.video.chat.business.loverrecord.LoverRecordFragment;
import com.jalberex.video.chat.business.loverrecord.LoverRecordViewModel;

import dagger.android.DispatchingAndroidInjector;

public final class LoverRecordFragment_MembersInjector implements an4<LoverRecordFragment> {
    /**
     * These holders are only stored; no value is taken from them until injectMembers runs.
     */
    public final mx5<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public final mx5<ViewModelProvider.Factory> viewModelFactoryProvider;

    public final mx5<AppExecutors> appExecutorsProvider;

    public final mx5<LoverRecordViewModel> viewModelProvider;

    public LoverRecordFragment_MembersInjector(
        mx5<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        mx5<ViewModelProvider.Factory> viewModelFactoryProvider,
        mx5<AppExecutors> appExecutorsProvider,
        mx5<LoverRecordViewModel> viewModelProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static an4<LoverRecordFragment> create(
        mx5<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        mx5<ViewModelProvider.Factory> viewModelFactoryProvider,
        mx5<AppExecutors> appExecutorsProvider,
        mx5<LoverRecordViewModel> viewModelProvider) {
        return new LoverRecordFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider,
                appExecutorsProvider, viewModelProvider);
    }

    /**
     * Each call asks every holder for a value again, so whether fragments share objects depends on
     * what the holders return.
     */
    @Override
    public void injectMembers(LoverRecordFragment instance) {
        instance.androidInjector = androidInjectorProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.appExecutors = appExecutorsProvider.get();
        // The view model goes through injectViewModel, the same path a caller uses to set that
        // field on its own.
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Assigns only the viewModel field and does nothing else.
     */
    public static void injectViewModel(LoverRecordFragment instance, LoverRecordViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
