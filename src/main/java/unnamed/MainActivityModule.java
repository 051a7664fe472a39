/*
 * Declares a subcomponent that injects MainActivity and includes MainModule, plus an abstract
 * binding that exposes the subcomponent's Builder as an AndroidInjector.Factory tagged with the
 * MainActivity class.
 */
package unnamed;

import com.jalberex.video.chat.business.main.MainActivity;

import dagger.android.AndroidInjector;

@pr4(subcomponents = MainActivityModule.MainActivitySubcomponent.class)
public abstract class MainActivityModule {

    @yu
    @se3
    @ee0(MainActivity.class)
    public abstract AndroidInjector.Factory<?> bindMainActivity(MainActivitySubcomponent.Builder builder);

    @yc7(modules = MainModule.class)
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @yc7.b
        interface Builder extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
