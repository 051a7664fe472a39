/*
 * Declares a Dagger module, extending PayDialogProvider, whose one abstract method is annotated
 * @Provides and returns a NoticeFragment.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.jalberex.video.chat.business.mine.notice.NoticeFragment
import dagger.Module

@StabilityInferred(parameters = 0)
@Module
abstract class NoticeFragmentProvider: PayDialogProvider() {

    @Provides
    abstract fun getNoticeFragment(): NoticeFragment
}
