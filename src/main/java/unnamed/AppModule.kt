package unnamed

import android.content.Context
import com.jalberex.video.chat.BMApplication
import dagger.Module
import dagger.Provides

/**
 * App-wide bindings of [AppComponent2].
 */
@Module
class AppModule {
    @Provides
    fun provideContext(application: BMApplication): Context = application
}
