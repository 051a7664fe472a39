/*
 * Dialog callback that removes the entry at position from the shared
 * AutoMessageModelFragment.autoMessages list and refreshes the fragment's adapter.
 */
package com.jalberex.video.chat.business.mine.princess.automessage

import android.content.DialogInterface

/**
 * 删除对象动作函数
 */
class RemoveItemAction(
    private val position: Int,
    private val fragment: AutoMessageModelFragment
) : (DialogInterface) -> Unit {
    override operator fun invoke(dialog: DialogInterface) {
        removeItemAndRefresh(dialog)
    }

    private fun removeItemAndRefresh(dialog: DialogInterface) {
        // When the list is null nothing is removed, yet setData still receives null.
        AutoMessageModelFragment.autoMessages?.removeAt(position)
        fragment.adapter.setData(AutoMessageModelFragment.autoMessages)
    }
}
