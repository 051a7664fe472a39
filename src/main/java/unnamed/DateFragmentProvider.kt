package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.jalberex.video.chat.business.date.DateFragment
import com.jalberex.video.chat.business.date.lover.LoverFragment
import com.jalberex.video.chat.business.date.show.ShowFragment
import dagger.Module

@StabilityInferred(parameters = 0)
@Module
abstract class DateFragmentProvider: PayDialogProvider() {

    @Provides
    abstract fun getDateFragment(): DateFragment

    @Provides
    abstract fun getLoverFragment(): LoverFragment

    @Provides
    abstract fun getShowFragment(): ShowFragment
}
