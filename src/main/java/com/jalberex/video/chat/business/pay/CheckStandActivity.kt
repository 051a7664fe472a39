package com.jalberex.video.chat.business.pay

import com.jalberex.video.chat.base.BaseActivity

/**
 * The checkout screen, where the user picks one of several products: not in the first commit.
 */
class CheckStandActivity : BaseActivity()
