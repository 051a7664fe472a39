/*
 * Shows album entries in a RecyclerView, optionally preceded by an "add" cell at adapter position
 * 0 when isAdd is true. replaceItems copies the caller's list into the private items list and
 * redraws everything. getItemCount and getItemViewType both read isAdd, so album positions shift
 * by one whenever the add cell is present. Clicks on the add cell run action. Clicks on an album
 * cell pass onClickListener the index within items, not the adapter position.
 */
package com.jalberex.video.chat.business.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalberex.video.chat.business.album.vo.AlbumEntity
import com.jalberex.video.chat.databinding.ItemAlbumAddBinding
import com.jalberex.video.chat.databinding.ItemAlbumBinding
import com.cuteupro.videochat.R

class AlbumAdapter(
    var fragment: Fragment,
    var isAdd: Boolean = false,
    var action: () -> Unit = EmptyClickAction, // 添加的回调（如果需要添加）
    var onClickListener: (index: Int) -> Unit = EmptyPositionAction, // 展示的数据需要
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(fragment.context)
    private val items = ArrayList<AlbumEntity>()

    /**
     * 需要在主线程中调用才有效的
     */
    fun replaceItems(list: List<AlbumEntity>?) {
        // A null list leaves the current items untouched rather than clearing them.
        if (list == null) return

        items.apply {
            clear()
            addAll(list)
        }
        // notifyDataSetChanged rebinds every visible row, including the add cell.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) { // 新增布局
            if (holder is AddAlbumHolder) {
                holder.binding.root.setOnClickListener { action.invoke() }
            }
        } else { // 相册
            // Example: with isAdd true, adapter position 3 maps to items[2], and the click reports
            // 2.
            val tempPosition = if (isAdd) position - 1 else position // 如果有新增按钮，则相册实际内容的position需要重新计算
            if (holder is ViewHolder) {
                holder.bind(items[tempPosition])
                holder.binding.root.setOnClickListener { onClickListener.invoke(tempPosition) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = if (viewType == 0) {
            val binding =
                DataBindingUtil.inflate<ItemAlbumAddBinding>(
                    inflater,
                    R.layout.item_album_add,
                    parent, false
                )
            AddAlbumHolder(binding)
        } else {
            val binding =
                DataBindingUtil.inflate<ItemAlbumBinding>(
                    inflater,
                    R.layout.item_album,
                    parent, false
                )
            ViewHolder(binding)
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return if (isAdd) {
            items.size + 1 // 多一个新增的布局
        } else {
            items.size
        }
    }

    /**
     * Only position 0 with isAdd yields type 0; onCreateViewHolder and onBindViewHolder branch on
     * these same two values.
     */
    override fun getItemViewType(position: Int): Int {
        // itemViewType 0 新增布局
        // itemViewType 1 相册布局
        return if (position == 0 && isAdd) 0 else 1
    }

    inner class ViewHolder(itemBind: ItemAlbumBinding) :
        RecyclerView.ViewHolder(itemBind.root) {
        var binding: ItemAlbumBinding = itemBind

        fun bind(item: AlbumEntity) {
            binding.setVariable(25, item) // 布局中相册条目的绑定变量
            binding.executePendingBindings() // 确保立即更新UI
        }
    }

    inner class AddAlbumHolder(itemBind: ItemAlbumAddBinding) : RecyclerView.ViewHolder(itemBind.root) {
        var binding: ItemAlbumAddBinding = itemBind

        fun bind() {
            binding.executePendingBindings() // 确保立即更新UI
        }
    }
}
