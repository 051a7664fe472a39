package com.jalberex.video.chat.business.profile.vo

/** A profile label: its text, its id and its icon (0: none). */
class LabelEntity(val name: String, val id: Long, val icon: Int = 0)
