/*
 * Fills a Room database with match records for two uids and one brief profile, then opens the
 * match record page for uid 7. It checks that both tabs load, that the matched tab pages in 50
 * rows at a time, and that each record is joined to its profile.
 */
package com.jalberex.video.chat.business.match.record

import android.os.Looper
import android.view.View
import androidx.room.Room
import com.jalberex.video.chat.business.message.vo.BriefProfileEntity
import com.jalberex.video.chat.db.AppDatabase
import com.jalberex.video.chat.vo.MatchRecordEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.awaitSpMigrated
import unnamed.MatchRecordRepository
import unnamed.putMmkvValue

@RunWith(RobolectricTestRunner::class)
class MatchRecordTest {

    @Test
    fun signedInUsersRecordsFillTheirTabPageByPage() {
        awaitSpMigrated()
        // The rows are inserted into the database named AppDatabase.NAME, and the page is expected
        // to show them.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, AppDatabase.NAME)
            .allowMainThreadQueries().build()
        val repository = MatchRecordRepository(db.databaseSource())
        db.briefProfileDao().insertBriefProfile(BriefProfileEntity().apply { id = 1000L; username = "Bob" })
        // This record is saved while uid 8 is stored, so it must not appear on uid 7's tabs.
        8L.putMmkvValue("uid")
        repository.saveRecord(MatchRecordEntity().apply { userId = 5L; likeStatus = MatchRecordEntity.LIKE_STATUS_MATCHED })
        7L.putMmkvValue("uid")
        // 51 records with userIds and dates 1000 to 1050. That is one more than a first page of
        // 50, so exactly one row comes with the second page.
        repeat(51) { i ->
            repository.saveRecord(MatchRecordEntity().apply {
                userId = 1000L + i; likeStatus = MatchRecordEntity.LIKE_STATUS_MATCHED; date = 1000L + i
            })
        }

        val activity = Robolectric.buildActivity(MatchRecordActivity::class.java).setup().get()
        val tabs = (activity.supportFragmentManager.findFragmentById(android.R.id.content) as MatchRecordFragment)
            .childFragmentManager.fragments.filterIsInstance<MatchRecordInnerFragment>()
            .associateBy { it.requireArguments().getString(MatchRecordInnerFragment.loadStatusKey) }
        val missed = tabs.getValue("mistake_both_like")
        val matched = tabs.getValue("only_both_like")
        waitFor { missed.binding.emptyView.root.visibility == View.VISIBLE && matched.adapter.itemCount == 50 }
        assertEquals(0, missed.adapter.itemCount)
        assertEquals(View.GONE, matched.binding.emptyView.root.visibility)
        // Record 1050 has the latest date and comes first.
        assertEquals(1050L, matched.adapter.dataList.first().matchRecordEntity.userId)

        // Scrolling far past the end makes the tab ask for its next page.
        matched.binding.recyclerView.scrollBy(0, 100_000)
        waitFor { matched.adapter.itemCount == 51 }
        // The last row is userId 1000, the only record that has a brief profile.
        assertEquals("Bob", matched.adapter.dataList.last().profile?.username)
        assertEquals(false, matched.vm.useCase.pageInfo.hasMore)
    }

    /**
     * Unlike the other helpers, this one does not assert; the asserts after each call catch a
     * timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
