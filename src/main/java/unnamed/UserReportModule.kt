/*
 * Abstract module whose single abstract method supplies a UserReportFragment.
 */
package unnamed

import com.jalberex.video.chat.business.message.UserReportFragment

@pr4
abstract class UserReportModule : BaseModule() {

    @oq0
    abstract fun getReportFragment(): UserReportFragment;
}
