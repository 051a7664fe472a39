/*
 * Shows a mutable list of Feed.PopularUser records as recommended-user cards. Each holder is built
 * from the generated ItemRecommendV2Binding, and convert hands the row's item to that holder's
 * bind, which fills the same fields as the standalone card holder. Unlike that holder, a tap on
 * the card is passed to the adapter's item-click handling with the row's position.
 */
package com.jalberex.video.chat.business.recommend.recommendv2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aig.pepper.feed.rest.dto.Feed
import com.chad.library.adapter.base.BaseQuickAdapter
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

class RecommendLiveListAdapter(
    val list: MutableList<Feed.PopularUser>
) : BaseQuickAdapter<Feed.PopularUser, RecommendLiveListAdapter.ViewHolder>(R.layout.item_recommend_v2, list) {

    /**
     * Inflating through the binding gives each holder its binding object, and the adapter's click
     * wiring is attached before the holder is returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ItemRecommendV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
        bindViewClickListener(holder, viewType)
        return holder
    }

    override fun convert(holder: ViewHolder, item: Feed.PopularUser) {
        // The holder is both receiver and argument, so findViewById lookups and binding fields hit
        // the same row.
        holder.bind(holder, item)
    }

    /**
     * Inner so the card's click listener can reach the enclosing adapter's setOnItemClick.
     */
    inner class ViewHolder(
        val binding: ItemRecommendV2Binding
    ) : BaseViewHolder(binding.root) {

        fun bind(holder: BaseViewHolder, item: Feed.PopularUser) {
            val itemView = holder.itemView
            binding.setItem(item)

            val bgColor = OnlineStatusColors.colorOf(item.onlineStatus)
            binding.nameTv.drawableBuilder().setDrawable(8, 8, bgColor).attach(4)

            binding.recommendUserAge.setTextSafely(item.age.toString())
            itemView.findViewById<SimpleDraweeView>(ChatR.id.bgView).loadUrl(item.avatar)

            OnlineStatusHelper.bindStatusView(item.onlineStatus, (itemView.findViewById(ChatR.id.onlineStatusView) as FontTextView))

            val icGender =
                if (item.gender == 2)
                    R.mipmap.ic_gender_female
                else
                    R.mipmap.ic_gender_male

            itemView.findViewById<FontTextView>(ChatR.id.genderAgeTv).setTextIcon(10, icGender, 0)

            itemView.findViewById<View>(ChatR.id.itemLayout).setOnClickListener {
                // The position is read at tap time, not bind time, so it follows moves. It can be
                // RecyclerView.NO_POSITION if the row has already left the adapter.
                this@RecommendLiveListAdapter.setOnItemClick(it, holder.absoluteAdapterPosition)
            }
        }
    }
}
