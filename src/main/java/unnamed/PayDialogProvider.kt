/*
 * Declares abstract methods, each carrying oq0, that return the diamond dialog, VIP dialog and VIP
 * introduction fragments.
 */
package unnamed

import com.jalberex.video.chat.business.pay.DiamondDialogFragment
import com.jalberex.video.chat.business.pay.VipDialogFragment
import com.jalberex.video.chat.business.pay.VipIntroductionFragment

@pr4
abstract class PayDialogProvider {
    @oq0
    abstract fun diamondDialog(): DiamondDialogFragment

    @oq0
    abstract fun vipDialog(): VipDialogFragment

    @oq0
    abstract fun vipIntroduction(): VipIntroductionFragment
}
