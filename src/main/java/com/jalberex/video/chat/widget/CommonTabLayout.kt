package com.jalberex.video.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * A row of tabs for a ViewPager: each child view is the tab of the page at its index. A tap on a
 * tab opens its page, and the tab of the open page is the selected one.
 */
class CommonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun setupViewPager(viewPager: ViewPager) {
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener { viewPager.currentItem = i }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        select(viewPager.currentItem)
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == position
        }
    }
}
