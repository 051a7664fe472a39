/*
 * Shows an incoming call's caller avatar, name and remaining time by observing the use case's
 * LiveData. Nothing is wired until observeData is called, and observers end with the lifecycle
 * owner.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.jalberex.video.chat.business.message.vo.BriefProfileEntity
import com.jalberex.video.chat.databinding.LayoutLivePhoneBinding
import com.lucky.live.business.vo.LiveInPhoneTimeVo

class LivePhoneController(
    private val lifecycleOwner: LifecycleOwner,
    private val binding: LayoutLivePhoneBinding,
    private val useCase: LiveInPhoneUseCase
) : BaseController() {
    private fun setClickListeners() {
        binding.btnDecline.setOnClickListener(::onDeclineClick)
        binding.btnAccept.setOnClickListener(::onAcceptClick)
    }

    /**
     * Each call adds new click listeners and a new pair of observers, so it should run once per
     * owner.
     */
    fun observeData() {
        setClickListeners()

        useCase.briefProfile.observe(lifecycleOwner) {
            // Null emissions are skipped, leaving the last bound profile on screen.
            bindProfile(it ?: return@observe)
        }

        useCase.timeOut.observe(lifecycleOwner) {
            bindCallTime(it ?: return@observe)
        }
    }

    private fun bindProfile(profile: BriefProfileEntity) {
        AvatarUtils.loadAvatar(binding.headImg, profile.gender, profile.avatar)
        binding.tvName.text = profile.username
    }

    private fun bindCallTime(timeVo: LiveInPhoneTimeVo) {
        // The value is shown with an "s" suffix, so a showTime of 15 displays as "15s".
        binding.tvTime.text = "${timeVo.showTime}s"
    }

    private fun onAcceptClick(v: View) {}

    fun ignoreClick(view: View) {}

    fun skipClick(view: View) {}

    private fun onDeclineClick(v: View) {}
}
