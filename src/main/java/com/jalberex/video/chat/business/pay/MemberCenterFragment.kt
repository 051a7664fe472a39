package com.jalberex.video.chat.business.pay

import androidx.lifecycle.MutableLiveData
import com.jalberex.video.chat.base.BaseFragment

/**
 * The member centre page: not in the first commit, only what the payment code names of it.
 */
class MemberCenterFragment : BaseFragment() {
    companion object {
        /** Set after a purchase, for the page to reload what the account holds. */
        val refreshLiveData = MutableLiveData<String>()
    }
}
