package com.jalberex.video.chat.business.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.cuteupro.videochat.R
import com.jalberex.video.chat.base.BaseSimpleFragment
import com.jalberex.video.chat.business.mine.femaleguide.MessageManagerActivity
import com.jalberex.video.chat.business.mine.princess.upload.PrincessUploadVideoActivity
import com.jalberex.video.chat.business.mine.vo.PrincessGradeAndMediaEntity
import com.jalberex.video.chat.business.profile.vo.ProfileEntity
import com.jalberex.video.chat.databinding.FragmentMineBinding
import javax.inject.Inject
import unnamed.AvatarUtils
import unnamed.CommonUtils
import unnamed.LoadState
import unnamed.Navigation
import unnamed.UserConfig

/**
 * The Mine page: the signed-in user's profile as the server has it (name, id, diamonds, photo),
 * the album strip led by its add tile, and the princess intro video on file with its review state;
 * its message-manager row opens the message manager, its intro-video row the intro video page with
 * the video on file.
 */
class MineFragment : BaseSimpleFragment<FragmentMineBinding>(), View.OnClickListener {

    @Inject
    lateinit var mineVM: MineViewModel

    /** The princess intro video on file, once the server has answered. */
    var gradeAndMediaEntity: PrincessGradeAndMediaEntity? = null

    override fun getLayoutId() = R.layout.fragment_mine

    override fun initView() {
        val uid = UserConfig.uid()
        binding.clickListener = this
        binding.messageManagerLine.setOnClickListener(this)
        binding.albumAdapter = AlbumAdapter(this, isAdd = true)
        binding.tvUserID.text = getString(R.string.mine_user_id, uid)
        mineVM.getProfile(uid).observe(viewLifecycleOwner) { result ->
            val res = result.data
            if (result.status == LoadState.SUCCESS && res != null && res.code == 0) {
                binding.profile = ProfileEntity(res.profile)
                AvatarUtils.loadAvatar(binding.photoView, 0, res.profile.avatar)
            }
        }
        mineVM.getPrincessGradeAndMedia().observe(viewLifecycleOwner) { result ->
            if (result.status == LoadState.SUCCESS) {
                gradeAndMediaEntity = result.data
                binding.tvPrincessUploadVideoState.text = CommonUtils.getReviewStatusText(result.data?.reviewStatus)
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.messageManagerLine -> Navigation.launchActivity(this, MessageManagerActivity::class)
            binding.princessUploadVideoView -> Navigation.navigate(
                requireContext(), PrincessUploadVideoActivity::class.java, Bundle().apply { putParcelable("entity", gradeAndMediaEntity) }
            )
            binding.ivCopyUid -> {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("uid", UserConfig.uid().toString()))
                Toast.makeText(requireContext(), R.string.mine_uid_copied, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
