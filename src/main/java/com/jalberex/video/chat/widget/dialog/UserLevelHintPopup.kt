package com.jalberex.video.chat.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.cuteupro.videochat.R
import com.jalberex.video.chat.business.mine.vo.UserLevelEntity
import com.lxj.xpopup.core.BasePopupView

/** The popup that tells the user the level of [userLevel]; a tap closes it. */
class UserLevelHintPopup(context: Context, userLevel: UserLevelEntity) : BasePopupView(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.popup_user_level_hint, this, true)
        findViewById<TextView>(R.id.tv_level).text = context.getString(R.string.user_level_hint, userLevel.level)
        setOnClickListener { dismiss() }
    }
}
