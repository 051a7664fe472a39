package com.jalberex.video.chat.vo

import com.jalberex.video.chat.business.album.vo.AlbumEntity

/** A cell of a profile's photo list: the album photo it shows, if any. */
class ProfilePhotoListItemEntity(var albumEntity: AlbumEntity? = null)
