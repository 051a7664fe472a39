package com.jalberex.video.chat.business.mine.femaleguide

import com.jalberex.video.chat.base.BaseActivity

/**
 * The greeting persona screen (招呼分身) that the message manager opens.
 */
class SelectManInfoActivity : BaseActivity()
