/*
 * Wraps either a history response or a catalogue response with its code and message.
 */
package com.common.game.vo

import com.aig.pepper.proto.OauthGameList
import com.aig.pepper.proto.OauthHistoryList

class GameResEntity {
    var code: Int? = 0
    var msg: String? = ""
    var gameRecentEntity: List<GameEntity>? = emptyList()
    var gameListEntity: List<GameModuleEntity>? = emptyList()

    constructor(it: OauthHistoryList.Res) {
        code = it.code
        msg = it.msg
        // Only the recent list is filled here; gameListEntity stays empty.
        gameRecentEntity = it.historyListInfoList.map { history ->
            GameEntity(history)
        }
    }

    constructor(it: OauthGameList.Res) {
        code = it.code
        msg = it.msg
        // Only the module list is filled here; gameRecentEntity stays empty.
        gameListEntity = it.gameListInfoList.map { item ->
            GameModuleEntity(item)
        }
    }

}
