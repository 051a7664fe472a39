package com.jalberex.video.chat.business.match.record

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The view model of one match-record tab; its records come from [useCase].
 */
class MatchRecordViewModel @Inject constructor(val useCase: MatchRecordUseCase) : ViewModel()
