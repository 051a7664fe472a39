package com.jalberex.video.chat.business.recommend.match.interest.vo

/** An interest tag: its id, its text and its selected and unselected icons. */
class InterestEntity(val id: Long) {
    var name = ""
    var resSelected = 0
    var resUnselect = 0
}
