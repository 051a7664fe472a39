package com.jalberex.video.chat.business.mine.princess.automessage

import com.google.gson.Gson
import com.jalberex.video.chat.business.mine.MineViewModel

/**
 * Saves the greeting rows being edited ([AutoMessageModelFragment.autoMessages]), those with
 * content, as the messages of account [uid].
 */
fun MineViewModel.saveAutoMessage(uid: Long) = saveAutoMessage(
    uid, Gson().toJson(AutoMessageModelFragment.autoMessages.orEmpty().filter { it.content != "" })
)
