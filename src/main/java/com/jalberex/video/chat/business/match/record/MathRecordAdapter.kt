/*
 * Backs a RecyclerView of match records that grows page by page; both buttons of a cell go through
 * one listener call and are told apart only by the view passed.
 */
package com.jalberex.video.chat.business.match.record

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cuteupro.videochat.R
import com.facebook.drawee.view.SimpleDraweeView
import com.jalberex.video.chat.vo.MatchRecordProfileEntity

/**
 * The grid of match records: each cell shows the matched user's avatar and name, with a video
 * call and a say-hi button whose taps go to [listener]. [setData] adds a loaded page after the
 * records already shown ([dataList]).
 */
class MathRecordAdapter(
    private val fragment: Fragment,
    private val listener: ItemClickListener,
) : RecyclerView.Adapter<MathRecordAdapter.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(view: View, item: MatchRecordProfileEntity, position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarImg: SimpleDraweeView = view.findViewById(R.id.avatarImg)
        val nameTv: TextView = view.findViewById(R.id.nameTv)
        val callVideoImg: View = view.findViewById(R.id.callVideoImg)
        val sayHiImg: View = view.findViewById(R.id.sayHiImg)
    }

    val dataList = ArrayList<MatchRecordProfileEntity>()

    /**
     * Appends and announces only the new range: with 20 records shown and a page of 10, start is
     * 20 and rows 20 to 29 are inserted; an empty page inserts nothing.
     */
    fun setData(list: List<MatchRecordProfileEntity>) {
        val start = dataList.size
        dataList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(fragment.layoutInflater.inflate(R.layout.item_match_record, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        // A record without a profile passes null for both the avatar and the name.
        holder.avatarImg.setImageURI(item.profile?.avatar)
        holder.nameTv.text = item.profile?.username
        // The position is read when the cell is tapped, not when it is bound, so it stays right
        // after later pages are added; it is -1 (NO_POSITION) once the cell is unbound.
        val onClick = View.OnClickListener { listener.onItemClick(it, item, holder.bindingAdapterPosition) }
        holder.callVideoImg.setOnClickListener(onClick)
        holder.sayHiImg.setOnClickListener(onClick)
    }
}
