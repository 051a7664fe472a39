/*
 * Binds the end-of-live screen. The constructor registers itself as the click listener, shows the
 * cover and audience text, and sets the follow button from the initial follow status, where 1
 * means followed. The exit button only finishes the activity, while the navigate path first posts
 * a tab selection and a live event. Following calls the view model and observes the result against
 * the fragment's lifecycle, disabling the button only when the response succeeds with code 0.
 */
package unnamed

import android.content.Context
import android.view.View
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.base.BaseFragment
import com.jalberex.video.chat.business.main.MainFragment
import com.jalberex.video.chat.business.profile.ProfileViewModel
import com.jalberex.video.chat.databinding.FragmentLiveOverFragmentBinding
import com.cuteupro.videochat.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lucky.live.business.live.LiveFragment
import com.lucky.live.gift.vo.LiveInfoEntity
import androidx.fragment.app.FragmentActivity

class LiveOverView(private val activity: FragmentActivity?, private val fragment: BaseFragment, private val viewModel: ProfileViewModel, private val binding: FragmentLiveOverFragmentBinding, liveInfo: LiveInfoEntity, followProfileStatus: Int, private val content: String) :
    View.OnClickListener {

    private var context: Context = BMApplication.appContext()

    private var liveInfo: LiveInfoEntity? = liveInfo
    private var followStatus: Int = 1

    init {
        binding.setClickListener(this)
        this.liveInfo = liveInfo
        this.followStatus = followProfileStatus
        // A uid of 0 leaves at once through exitAndNavigate, but the lines below still run and
        // bind the views.
        if (liveInfo?.uid == 0L) {
            exitAndNavigate()
        } 

        binding.sdvBg.loadImage(this.liveInfo?.coverUrl, false)
        binding.tvAudience.setText(content)
        if (followStatus == 1) {
            updateFollowButton(true)
        } else {
            updateFollowButton(false)
        }

    }

    private fun exitAndNavigate() {
        // Posts the tab value and the live event before finishing the activity. If the activity is
        // null, only the two posts happen.
        MainFragment.selectTabLiveData().postValue(2)
        LiveEventBus.get<Int>(LiveFragment.liveEventKey()).post(1)
        activity?.finish()
    }

    private fun updateFollowButton(followed: Boolean) {
        if (followed) {
            binding.btnFollow.isClickable = false
            binding.btnFollow.isEnabled = false
            binding.tvFollow.text = fragment.context?.getString(R.string.chat_page_followed)
            binding.btnFollow.setBackgroundResource(R.drawable.bg_un_follow_btn)
        } else {
            binding.btnFollow.isClickable = true
            binding.btnFollow.isEnabled = true
            binding.tvFollow.text = fragment.context?.getString(R.string.follow)
            binding.btnFollow.setBackgroundResource(R.drawable.common_btn_primary_bg)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnExit -> {
                activity?.finish()
            }
            R.id.btnToOther -> {
                exitAndNavigate()
            }
            R.id.btnFollow -> {
                PPLog.d(TAG, "click btnFollow")
                // A missing liveInfo falls back to uid 0. Every emitted resource goes to
                // handleResource, and statuses other than SUCCESS change nothing else here.
                viewModel.followAdd(liveInfo?.uid ?: 0L).observe(fragment) {
                    fragment.handleResource(it)
                    when (it.status) {
                        LoadState.SUCCESS -> {
                            if (it.data?.code == 0) {
                                updateFollowButton(true)
                            }
                            else {
                                fragment.showRequestError()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    fun refreshContext() {
        // Keeps the previous context when the fragment has none, as when it is detached.
        context = fragment.context ?: return
    }

    companion object {
        const val TAG = "ShowLiveOverView"
    }

}
