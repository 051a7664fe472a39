/*
 * Shows PrincessUploadVideoFragment through BaseActivity's createFragment hook and applies
 * StatusBarUtil's status-bar setup after the base onCreate has run.
 */
package com.jalberex.video.chat.business.mine.princess.upload

import android.os.Bundle
import android.view.KeyEvent
import com.jalberex.video.chat.base.BaseActivity
import com.jalberex.video.chat.base.BaseFragment
import unnamed.StatusBarUtil

class PrincessUploadVideoActivity : BaseActivity() {
    override fun createFragment(): BaseFragment = PrincessUploadVideoFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBar(this)
    }

    /**
     * Adds no key handling; every key event goes straight to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

}
