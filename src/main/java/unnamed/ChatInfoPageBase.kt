/*
 * Dagger module that adds to what PayDialogProvider provides, so that dagger-android generates
 * injectors for the chat more-info fragment and the user-report fragment.
 */
package unnamed

import com.jalberex.video.chat.business.message.ChatPageMoreInfoFragment
import com.jalberex.video.chat.business.message.UserReportFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChatInfoPageBase : PayDialogProvider() {

    @get:ContributesAndroidInjector
    abstract val chatPageMoreInfoFragment: ChatPageMoreInfoFragment

    @get:ContributesAndroidInjector
    abstract val userReportFragment: UserReportFragment
}
