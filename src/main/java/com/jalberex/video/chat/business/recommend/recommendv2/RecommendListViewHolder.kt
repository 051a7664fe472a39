/*
 * Fills one recommended-user card from a Feed.PopularUser: the data-binding item, a status-colored
 * marker beside the name, the age, the avatar background, the status label and a gender icon. No
 * state is kept between calls, so bind can run again each time the holder is recycled.
 */
package com.jalberex.video.chat.business.recommend.recommendv2

import android.view.View
import com.aig.pepper.feed.rest.dto.Feed
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalberex.video.chat.R as ChatR
import com.jalberex.video.chat.databinding.ItemRecommendV2Binding
import com.jalberex.video.chat.widget.FontTextView
import com.cuteupro.videochat.R
import com.facebook.drawee.view.SimpleDraweeView
import unnamed.OnlineStatusColors
import unnamed.OnlineStatusHelper
import unnamed.drawableBuilder
import unnamed.loadUrl
import unnamed.setTextIcon
import unnamed.setTextSafely

class RecommendListViewHolder(
    val binding: ItemRecommendV2Binding
) : BaseViewHolder(binding.root){

    /**
     * Views fetched with findViewById come from the passed holder's itemView, while binding fields
     * come from this holder, so pass this same holder to keep both on one row.
     */
    fun bind(holder: BaseViewHolder, item: Feed.PopularUser) {
        val itemView = holder.itemView
        binding.setItem(item)

        val bgColor = OnlineStatusColors.colorOf(item.onlineStatus)
        binding.nameTv.drawableBuilder().setDrawable(8, 8, bgColor).attach(4)

        binding.recommendUserAge.setTextSafely(item.age.toString())
        itemView.findViewById<SimpleDraweeView>(ChatR.id.bgView).loadUrl(item.avatar)

        OnlineStatusHelper.bindStatusView(item.onlineStatus, (itemView.findViewById(ChatR.id.onlineStatusView) as FontTextView))

        // Only gender 2 gives the female icon; 1, 0 or any other value gives the male icon.
        val icGender =
            if (item.gender == 2)
                R.mipmap.ic_gender_female
            else
                R.mipmap.ic_gender_male

        itemView.findViewById<FontTextView>(ChatR.id.genderAgeTv).setTextIcon(10, icGender, 0)

        // Taps on the card are consumed without any action.
        itemView.findViewById<View>(ChatR.id.itemLayout).setOnClickListener { }
    }
}
