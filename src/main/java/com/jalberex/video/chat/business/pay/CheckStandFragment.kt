package com.jalberex.video.chat.business.pay

import com.jalberex.video.chat.base.BaseFragment

/**
 * The checkout page: not in the first commit, only what the payment code names of it.
 */
class CheckStandFragment : BaseFragment() {
    companion object {
        const val TAG = "CheckStandFragment"
        const val REQUEST_CODE_PTM = 1001
    }
}
