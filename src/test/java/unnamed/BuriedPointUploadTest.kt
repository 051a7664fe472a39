/*
 * Checks the buried-point upload path. Two event rows are stored in the BuriedPointDao, each row
 * holding a JSON list with one Event. After upload is triggered, the test polls until the table is
 * empty and then checks that the server received both events with their data.
 */
package unnamed

import backend.TestBackend
import com.aig.event.api.dto.Event
import com.dhnlib.buried_db.vo.BuriedPointEntity
import com.google.gson.Gson
import com.jalberex.video.chat.db.DBManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuriedPointUploadTest {
    @Test
    fun storedBuriedPointsReachTheServerAndAreDeleted() {
        val server = TestBackend.server
        val dao = DBManager.getDao(BuriedPointDao::class.java)
        // The two events get data {"i":0} and {"i":1}, so the server side can be matched to each
        // row.
        listOf("open_mine", "open_album").forEachIndexed { i, name ->
            val event = Event.EventRestReq.newBuilder().setEvent(name).setData("{\"i\":$i}").build()
            // Rows get dbTime 1 and 2, and each buriedjson holds a list of one event.
            dao.insert(BuriedPointEntity().apply { dbTime = i + 1L; buriedjson = Gson().toJson(listOf(event)) })
        }

        BuriedPointManager.getOrCreate().uploader.upload()

        val deadline = System.currentTimeMillis() + 10_000
        // The table is polled every 10 ms for up to 10 s, because the upload and delete run in the
        // background.
        while (dao.getAll()!!.isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(emptyList<BuriedPointEntity>(), dao.getAll())
        // The server must hold both events in the order they were stored.
        assertEquals(listOf("open_mine" to "{\"i\":0}", "open_album" to "{\"i\":1}"), server.events.map { it.event to it.data })
    }
}
