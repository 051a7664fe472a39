/*
 * Handles taps on match-record grid items. The video icon either sends the user to recharge when
 * the balance check fails or starts a video call to the record's userId. The say-hi icon opens a
 * chat with the record's profile.
 */
package com.jalberex.video.chat.business.match.record

import android.view.View
import com.jalberex.video.chat.vo.MatchRecordProfileEntity
import com.cuteupro.videochat.R
import unnamed.ActivityLauncher
import unnamed.AccountSession
import unnamed.CallType

class ItemClickListener(fragment: MatchRecordInnerFragment): MathRecordAdapter.ItemClickListener{
    /**
     * Kept only to supply a context when opening a chat.
     */
    private val fragmentRef: MatchRecordInnerFragment= fragment
    override fun onItemClick(
        view: View,
        item: MatchRecordProfileEntity,
        position: Int
    ) {
        when(view.id){
            R.id.callVideoImg -> {
                if(!AccountSession.hasEnoughBalance()){
                    ActivityLauncher.toRecharge(callType = CallType.TELEPHONE.code, from = 6604)
                }else {
                    ActivityLauncher.startVideoCall(
                        item.matchRecordEntity.userId,
                        0,
                        2,
                        6604
                    )
                }
            }
            R.id.sayHiImg -> {
                // Records with a null profile do nothing on say-hi; a missing avatar or username
                // is passed as an empty string.
                item.profile?.let { profile ->
                    ActivityLauncher.startChat(
                        fragmentRef.requireContext(),
                        profile.id,
                        profile.avatar ?: "",
                        profile.username ?: "",
                    )
                }
            }
        }
    }
}
