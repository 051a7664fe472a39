/*
 * Declares the app-wide singleton Dagger component, built from AppModule and AppInjectionModule,
 * which injects BMApplication. It also exposes provision methods so that code outside injection
 * can pull repositories, use cases and view models from the same graph. The nested builder is the
 * Dagger entry point that creates the component with the application instance.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.common.game.model.GameModule
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.profile.ProfileViewModel
import com.jalberex.video.chat.business.recharge.RechargeViewModel
import dagger.Component
import dagger.android.AndroidInjector
import javax.inject.Singleton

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

    fun rechargeViewModel(): RechargeViewModel

    fun profileViewModel(): ProfileViewModel

    fun diamondBuyUseCase(): DiamondBuyUseCase

    fun backpackRepository(): BackpackRepository
    fun userRepository(): UserRepository2

    fun followRepository(): FollowRepository

    fun discoverRepo(): DiscoverRepo

    fun briefProfileRepository(): BriefProfileRepository

    fun mainRepository(): MainRepository

    fun liveRoomService(): LiveRoomService

    fun multiRoomRepository(): MultiRoomRepository

    fun pkUseCase(): PkUseCase

    fun liveInPhoneUseCase(): LiveInPhoneUseCase

    @Component.Builder
    @StabilityInferred(parameters = 0)
    abstract class AppComponentBuilder : AndroidInjector.Builder<BMApplication>()
}
