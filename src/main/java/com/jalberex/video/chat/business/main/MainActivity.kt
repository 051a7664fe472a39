package com.jalberex.video.chat.business.main

import com.jalberex.video.chat.base.BaseActivity

/**
 * The main page.
 */
class MainActivity : BaseActivity()
