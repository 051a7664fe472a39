/*
 * Holds one game's link, picture, name and count, built from either a catalogue record or a
 * history record. It also turns its bannerList into BannerModel items for a banner widget and
 * caches them in showBannerList.
 */
package com.common.game.vo

import androidx.databinding.BaseObservable
import com.aig.pepper.proto.OauthGameList
import com.aig.pepper.proto.OauthHistoryList
import com.jalberex.video.chat.widget.banner.BannerModel

class GameEntity(
    var gameUrl: String = "",
    var gamePic: String = "",
    var gameName: String = "",
    var type: Int = 1,
    var num: Int = 0,
    var bannerList: List<GameEntity>? = emptyList(),
    var recentList: List<GameEntity>? = emptyList(),
    var showBannerList: ArrayList<BannerModel> = arrayListOf()
) : BaseObservable() {
    /**
     * Only catalogue records carry num; type keeps its default of 1.
     */
    constructor(it: OauthGameList.GameData) : this() {
        gameUrl = it.gameUrl
        gamePic = it.gamePic
        gameName = it.gameName
        num = it.num
    }
    /**
     * History records have no count, so num stays 0.
     */
    constructor(it: OauthHistoryList.HistoryListInfo) : this() {
        gameUrl = it.gameUrl
        gamePic = it.gamePic
        gameName = it.gameName
    }
    /**
     * Appends without clearing, so callers go through getBannerList to avoid duplicate entries.
     */
    private fun putBannerData() {
        bannerList?.forEach { gameEntity ->
            val bannerModel = BannerModel()
            bannerModel.image = gameEntity.gamePic
            bannerModel.gotoUri = gameEntity.gameUrl
            showBannerList.add(bannerModel)
        }
    }

    // Builds banner models from bannerList; rebuilds them when isReset is set
    fun getBannerList(isReset: Boolean = false): ArrayList<BannerModel> {
        return if (isReset) {
            showBannerList.clear()
            putBannerData()
            showBannerList
        } else {
            // Builds lazily: with 3 banner entries the first call adds 3 models and later calls
            // return the same list. If bannerList is empty, each call tries again and adds
            // nothing.
            if (showBannerList.isEmpty()) {
                putBannerData()
            }
            showBannerList
        }
    }

}
