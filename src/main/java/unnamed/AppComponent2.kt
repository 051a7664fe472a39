package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.common.game.model.GameModule
import com.jalberex.video.chat.BMApplication
import dagger.Component
import dagger.android.AndroidInjector
import javax.inject.Singleton

/**
 * A single component serves the whole app, and Singleton-scoped bindings live as long as it does.
 */
@Singleton
@Component(
    modules = [
        AppModule::class,

        AppInjectionModule::class,

    ]
)
interface AppComponent2 : AndroidInjector<BMApplication> {
    fun mineRepository(): MineRepository

    fun gameModule(): GameModule

    fun liveRoomService(): LiveRoomService

    fun multiRoomRepository(): MultiRoomRepository

    /**
     * The builder takes the BMApplication instance and creates the component that injects it.
     */
    @Component.Builder
    @StabilityInferred(parameters = 0)
    abstract class AppComponentBuilder : AndroidInjector.Builder<BMApplication>()
}
