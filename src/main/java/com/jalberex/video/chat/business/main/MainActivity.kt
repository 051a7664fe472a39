package com.jalberex.video.chat.business.main

import com.jalberex.video.chat.base.BaseActivity
import com.jalberex.video.chat.business.mine.MineFragment

/**
 * The main page: the Mine page.
 */
class MainActivity : BaseActivity() {
    override fun createFragment() = MineFragment()
}
