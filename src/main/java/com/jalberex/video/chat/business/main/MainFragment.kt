package com.jalberex.video.chat.business.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The main page's tabs, which the first commit does not hold: only the tab shown, which other
 * parts read.
 */
class MainFragment : Fragment() {
    companion object {
        private val currentTab = MutableLiveData<Int>()

        @JvmStatic
        fun currentTabLiveData(): LiveData<Int> = currentTab

        /** A tab to show; with no tab host in the app, the tab asked for is the tab shown. */
        @JvmStatic
        fun selectTabLiveData(): MutableLiveData<Int> = currentTab
    }
}
