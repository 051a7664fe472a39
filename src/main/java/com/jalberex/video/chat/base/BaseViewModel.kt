package com.jalberex.video.chat.base

import androidx.lifecycle.ViewModel

/**
 * The base of the app's view models.
 */
abstract class BaseViewModel : ViewModel()
