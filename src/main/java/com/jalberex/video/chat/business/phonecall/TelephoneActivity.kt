package com.jalberex.video.chat.business.phonecall

import com.jalberex.video.chat.base.BaseActivity

/**
 * The 1v1 call screen. The screen itself is not in the first commit; the level popup
 * (LevelNoticeManager) waits while an activity of this type is on top.
 */
open class TelephoneActivity : BaseActivity()
