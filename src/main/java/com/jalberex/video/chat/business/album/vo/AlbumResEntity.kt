package com.jalberex.video.chat.business.album.vo

import com.aig.pepper.proto.UserAlbumList

/**
 * One page of a user's album, tagged with the uid it was asked for.
 */
data class AlbumResEntity(
    val res: UserAlbumList.UserAlbumListRes,
    val uid: Long
)
