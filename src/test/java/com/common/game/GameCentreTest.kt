package com.common.game

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.TestBackend
import com.aig.pepper.proto.OauthGameList
import com.aig.pepper.proto.OauthHistoryList
import com.common.game.model.GameModule
import com.jalberex.video.chat.BMApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponent2
import unnamed.DaggerAppComponent2
import unnamed.LoadState
import unnamed.Resource

@RunWith(RobolectricTestRunner::class)
class GameCentreTest {

    @Test
    fun gameListAndRecentListAreWhatTheServerHolds() {
        val server = TestBackend.server
        fun game(name: String) = OauthGameList.GameData.newBuilder().setGameName(name)
            .setGameUrl("https://game.test/$name").setGamePic("https://game.test/$name.png").setNum(3).build()
        server.addGameModule(1, OauthGameList.GameListInfo.newBuilder().setModuleName("Hot")
            .addBanner(game("ludo")).addGame(game("ludo")).addGame(game("uno")).build())
        server.addGameModule(2, OauthGameList.GameListInfo.newBuilder().setModuleName("Other").build())
        server.addPlayed(OauthHistoryList.HistoryListInfo.newBuilder().setGameName("uno").build())
        server.addPlayed(OauthHistoryList.HistoryListInfo.newBuilder().setGameName("ludo").build())

        val app = RuntimeEnvironment.getApplication() as BMApplication
        val vm = (DaggerAppComponent2.builder().create(app) as AppComponent2).gameModule()
        vm.requestGameList()
        vm.requestRecentList()

        val modules = result(vm.gameListResult).data!!.gameListEntity!!
        assertEquals(listOf("Hot"), modules.map { it.moduleName })
        assertEquals(listOf("ludo", "uno"), modules[0].gameList!!.map { it.gameName })
        assertEquals(3, modules[0].gameList!![1].num)
        assertEquals(listOf("https://game.test/ludo"), modules[0].bannerList!!.map { it.gameUrl })
        assertEquals(listOf("ludo", "uno"), result(vm.recentListResult).data!!.gameRecentEntity!!.map { it.gameName })
    }

    /** Observes until the resource leaves LOADING, running the main looper meanwhile. */
    private fun <T> result(live: LiveData<Resource<T>>): Resource<T> {
        var last: Resource<T>? = null
        live.observeForever { last = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (last?.status != LoadState.SUCCESS && last?.status != LoadState.ERROR && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return last!!
    }
}
