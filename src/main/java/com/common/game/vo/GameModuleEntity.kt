/*
 * Turns one module of the game catalogue into a name plus banner and game lists of GameEntity.
 */
package com.common.game.vo

import androidx.databinding.BaseObservable
import com.aig.pepper.proto.OauthGameList

class GameModuleEntity(
    var bannerList: List<GameEntity>? = emptyList(),
    var gameList: List<GameEntity>? = emptyList(),
    var moduleName: String = "",
    var type: Int = 1
) : BaseObservable() {
    constructor(it: OauthGameList.GameListInfo) : this() {
        // An empty protobuf list leaves the default empty list in place.
        if (it.bannerList.size > 0) {
            bannerList = it.bannerList.map { item ->
                GameEntity(item)
            }
        }
        moduleName = it.moduleName
        if (it.gameList.size > 0) {
            gameList = it.gameList.map { item ->
                GameEntity(item)
            }
        }
    }

}
