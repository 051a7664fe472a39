package com.jalberex.video.chat.business.message.vm

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The gift dialogs' view model; the video red-envelope dialog is injected with it.
 */
class GiftViewModel @Inject constructor() : ViewModel()
