package com.jalberex.video.chat.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.OnItemClickListener

/**
 * A RecyclerView adapter over its own copy of the rows: setData/setList copy the list they are
 * given, so a caller that keeps editing its list edits the adapter only through these calls.
 * Taps on a row's child views go to [mChildClickListener], which [setOnItemClickListener] sets.
 */
abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    interface OnChildClickListener<T> {
        fun onChildClick(view: View, t: T, position: Int)
    }

    private val data = ArrayList<T>()

    val items: List<T>
        get() = data

    var mChildClickListener: OnChildClickListener<T>? = null

    fun getItem(position: Int): T = data[position]

    override fun getItemCount(): Int = data.size

    fun setData(list: List<T>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    fun setList(list: List<T>?) = setData(list)

    fun addItem(item: T) {
        data.add(item)
        notifyItemInserted(data.size - 1)
    }

    /**
     * The row is rebound in the same holder (the item goes as payload), so a view being edited
     * keeps its focus.
     */
    fun updateItem(position: Int, item: T) {
        data[position] = item
        notifyItemChanged(position, item)
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        mChildClickListener = object : OnChildClickListener<T> {
            override fun onChildClick(view: View, t: T, position: Int) = listener.onItemClick(view, t, position)
        }
    }
}
