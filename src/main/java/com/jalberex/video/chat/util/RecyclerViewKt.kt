package com.jalberex.video.chat.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onLoadMore] when the list is scrolled down to its last rows (the last [threshold] items
 * come into view).
 */
fun RecyclerView.addLoadMore(threshold: Int = 4, onLoadMore: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val count = manager.itemCount
            if (dy > 0 && count > 0 && manager.findLastVisibleItemPosition() >= count - threshold) {
                onLoadMore()
            }
        }
    })
}
