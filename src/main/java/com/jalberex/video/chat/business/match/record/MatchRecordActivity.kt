package com.jalberex.video.chat.business.match.record

import com.jalberex.video.chat.base.BaseActivity
import com.jalberex.video.chat.base.BaseFragment

/**
 * The match records screen: its page is [MatchRecordFragment].
 */
class MatchRecordActivity : BaseActivity() {

    override fun createFragment(): BaseFragment = MatchRecordFragment.create()
}
