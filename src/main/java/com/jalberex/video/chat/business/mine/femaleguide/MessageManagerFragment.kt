/*
 * Builds the message-management screen: a toolbar, two rows that open the greeting-clone selection
 * and the greeting-template screens, and a status label. The label is refreshed in onResume, so it
 * also updates when the user comes back from those screens.
 */
package com.jalberex.video.chat.business.mine.femaleguide

import android.view.View
import com.jalberex.video.chat.base.BMToolBar
import com.jalberex.video.chat.base.BaseActivity
import com.jalberex.video.chat.base.BaseSimpleFragment
import com.jalberex.video.chat.business.mine.princess.automessage.AutoMessageModelActivity
import com.jalberex.video.chat.databinding.FragmentMessageManagerBinding
import com.cuteupro.videochat.R
import unnamed.Navigation
import unnamed.UserConfigs

class MessageManagerFragment: BaseSimpleFragment<FragmentMessageManagerBinding>() {
    companion object {
        fun newInstance(): MessageManagerFragment = MessageManagerFragment()
    }

    override fun initView() {
        BMToolBar(binding.root, activity as BaseActivity).apply {
            setTitle(R.string.message_manager) // 消息管理
        }

        // Function references get the clicked View, which matches the listener signature.
        binding.layoutSelectMan.setOnClickListener(::onSelectManClick)
        binding.layoutWelcomeTemp.setOnClickListener(::onAutoMessageClick)
    }

    override fun onResume() {
        // An empty stored setting counts as not set; any other value shows the has-set text.
        if (UserConfigs.getMessageSetting() != ""){
            binding.tvSet.text = getString(R.string.has_set)
        }else{
            binding.tvSet.text = getString(R.string.not_set)
        }
        super.onResume()
    }

    /**
     * 招呼分身
     */
    private fun onSelectManClick(view: View) {
        Navigation.launchActivity(this, SelectManInfoActivity::class)
    }

    /**
     * 打招呼模板
     */
    private fun onAutoMessageClick(view: View) {
        Navigation.launchActivityClass(this, AutoMessageModelActivity::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_message_manager

}
