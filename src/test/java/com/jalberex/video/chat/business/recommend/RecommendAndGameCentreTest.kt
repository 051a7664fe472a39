/*
 * Covers two parts of the recommend area. The first test uses the game-centre view model obtained
 * from the Dagger graph and checks that it reproduces the game modules and play history seeded on
 * the test server. The second test uses the recommend list adapter and checks that a card shows a
 * user's name, age and online-status label and colour. The first test clears the server's games
 * before seeding, so modules added by other tests do not appear in its results.
 */
package com.jalberex.video.chat.business.recommend

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import backend.TestBackend
import com.aig.pepper.feed.rest.dto.Feed
import com.aig.pepper.proto.OauthGameList
import com.aig.pepper.proto.OauthHistoryList
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.recommend.recommendv2.RecommendLiveListAdapter
import com.jalberex.video.chat.R as ChatR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.awaitResult
import unnamed.AppComponent2
import unnamed.DaggerAppComponent2
import unnamed.OnlineStatusColors

@RunWith(RobolectricTestRunner::class)
class RecommendAndGameCentreTest {

    @Test
    fun gameListAndRecentListAreWhatTheServerHolds() {
        val server = TestBackend.server.apply { clearGames() }
        // Each game gets a URL and picture under game.test that are derived from its name, and a
        // num of 3.
        fun game(name: String) = OauthGameList.GameData.newBuilder().setGameName(name)
            .setGameUrl("https://game.test/$name").setGamePic("https://game.test/$name.png").setNum(3).build()
        // Module 1 has ludo both as its single banner and as the first of its two games.
        server.addGameModule(1, OauthGameList.GameListInfo.newBuilder().setModuleName("Hot")
            .addBanner(game("ludo")).addGame(game("ludo")).addGame(game("uno")).build())
        // Module "Other" has no games or banners, and the assertions below expect it to be missing
        // from the result.
        server.addGameModule(2, OauthGameList.GameListInfo.newBuilder().setModuleName("Other").build())
        // The plays are recorded with uno first and then ludo.
        server.addPlayed(OauthHistoryList.HistoryListInfo.newBuilder().setGameName("uno").build())
        server.addPlayed(OauthHistoryList.HistoryListInfo.newBuilder().setGameName("ludo").build())

        val app = RuntimeEnvironment.getApplication() as BMApplication
        // The app's generated Dagger component is created from the application and cast to
        // AppComponent2 to reach gameModule.
        val vm = (DaggerAppComponent2.builder().create(app) as AppComponent2).gameModule()
        vm.requestGameList()
        vm.requestRecentList()

        val modules = awaitResult(vm.gameListResult).data!!.gameListEntity!!
        // Only "Hot" comes back, so the empty module 2 is dropped.
        assertEquals(listOf("Hot"), modules.map { it.moduleName })
        assertEquals(listOf("ludo", "uno"), modules[0].gameList!!.map { it.gameName })
        // num is carried through per game: the second game, uno, keeps the 3 set by the helper.
        assertEquals(3, modules[0].gameList!![1].num)
        assertEquals(listOf("https://game.test/ludo"), modules[0].bannerList!!.map { it.gameUrl })
        // The recent list is expected as ludo then uno, which is the reverse of the order in which
        // addPlayed received them.
        assertEquals(listOf("ludo", "uno"), awaitResult(vm.recentListResult).data!!.gameRecentEntity!!.map { it.gameName })
    }

    @Test
    fun recommendCardShowsTheUsersAgeAndOnlineStatus() {
        // The status is set through OnlineStatusColors.BUSY, so the same constant drives both the
        // label and the colour checks below.
        val user = Feed.PopularUser.newBuilder().setUsername("Mia").setAge(23).setGender(2)
            .setOnlineStatus(OnlineStatusColors.BUSY).build()
        val adapter = RecommendLiveListAdapter(mutableListOf(user))
        // The FrameLayout only serves as the parent for inflating the item, and 0 is the view
        // type.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        // Idling runs whatever the bind posted to the main looper before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        val card = holder.itemView
        assertEquals("Mia", holder.binding.nameTv.text.toString())
        assertEquals("23", holder.binding.recommendUserAge.text.toString())
        val status = card.findViewById<TextView>(ChatR.id.onlineStatusView)
        assertEquals("Busy", status.text.toString())
        val busy = OnlineStatusColors.colorOf(OnlineStatusColors.BUSY)
        // The label's text colour is the colour OnlineStatusColors maps BUSY to.
        assertEquals(busy, status.currentTextColor)
        // The start compound drawable of the name is a GradientDrawable tinted with that same busy
        // colour, read through its colour state list's default.
        assertEquals(busy, (holder.binding.nameTv.compoundDrawablesRelative[0] as GradientDrawable).color!!.defaultColor)
    }

}
