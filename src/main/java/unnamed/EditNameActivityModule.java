/*
 * Dagger module that registers a subcomponent for EditNameActivity. The binding puts the
 * subcomponent's factory into the injector-factory map under the activity's class key. A
 * dispatching injector can then build that subcomponent, configured with EditNameModule, for the
 * activity.
 */
package unnamed;

import com.jalberex.video.chat.business.mine.editinfo.editname.EditNameActivity;

import dagger.android.AndroidInjector;

@Module(subcomponents = EditNameActivityModule.EditNameActivitySubcomponent.class)
public abstract class EditNameActivityModule {

  @Binds
  @IntoMap
  @AndroidInjectorKey(EditNameActivity.class)
  public abstract AndroidInjector.Factory<?> bindEditNameActivityInjector(EditNameActivitySubcomponent.Factory factory);

  @Subcomponent(modules = EditNameModule.class)
  public interface EditNameActivitySubcomponent extends AndroidInjector<EditNameActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditNameActivity> {}
  }

}
