/*
 * Exposes two LiveData streams of game data built on the repository. Calling a request function
 * sets a trigger value, and switchMap turns it into a new repository call with a protobuf request.
 * Each result LiveData gives Resource<GameResEntity> to its observer. switchMap only reacts while
 * its result has an active observer, so callers should observe before requesting.
 */
package com.common.game.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.aig.pepper.proto.OauthGameList
import com.aig.pepper.proto.OauthHistoryList
import com.common.game.vo.GameResEntity
import com.jalberex.video.chat.base.BaseViewModel
import unnamed.GameRepository
import unnamed.Inject
import unnamed.Resource

class GameModule @Inject constructor(private val repository: GameRepository) : BaseViewModel() {
    private val gameListRequest = MutableLiveData<Int>()
    /**
     * The trigger value is ignored; every emission sends the same request with show mode 1.
     */
    val gameListResult: LiveData<Resource<GameResEntity>> = Transformations.switchMap(gameListRequest) {
        repository.loadGames(OauthGameList.Req.newBuilder().setShowMode(1).build())
    }

    private val recentListRequest = MutableLiveData<Int>()
    val recentListResult: LiveData<Resource<GameResEntity>> = Transformations.switchMap(recentListRequest) {
        // Always asks for page 1 with 20 entries, so only the most recent 20 history items can
        // come back.
        repository.loadHistory(
            OauthHistoryList.Req.newBuilder().setPageNo(1).setPageSize(20).build()
        )
    }

    // A changing value makes the LiveData emit again and trigger a new request
    fun requestGameList(count: Int = (0..100).random()) {
        gameListRequest.value = count
    }

    fun requestRecentList(count: Int = (0..100).random()) {
        recentListRequest.value = count
    }
}
