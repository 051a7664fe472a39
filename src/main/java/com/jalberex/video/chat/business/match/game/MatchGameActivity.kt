package com.jalberex.video.chat.business.match.game

import com.jalberex.video.chat.base.BaseActivity
import com.jalberex.video.chat.base.BaseFragment

/**
 * The random match screen: its page is [MatchGameFragment].
 */
class MatchGameActivity : BaseActivity() {

    override fun createFragment(): BaseFragment = MatchGameFragment()
}
