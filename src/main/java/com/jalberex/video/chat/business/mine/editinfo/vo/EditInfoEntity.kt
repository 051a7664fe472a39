package com.jalberex.video.chat.business.mine.editinfo.vo

/** A choice of a profile field (education, emotion, occupation): its id and its text. */
class EditInfoEntity(val id: Long, val name: String)
