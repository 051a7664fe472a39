/*
 * Checks GiftManager's sync with the live gift list on the test server. One gift has a stored
 * animation file and its MD5, and the other points at a file the server lacks. After init, the
 * test waits until the heart file is on disk, then checks its bytes, its database lookup and
 * needsDownload. The star gift must be found by id but have no file.
 */
package unnamed

import android.os.Looper
import backend.TestBackend
import com.aig.pepper.proto.MallAllGiftList
import com.jalberex.video.chat.BMApplication
import com.lucky.live.business.LiveViewModel
import java.security.MessageDigest
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GiftManagerTest {
    /**
     * The server is shared by every test in the run, so its gifts may already hold entries from
     * other tests.
     */
    private val server = TestBackend.server

    private fun startGiftManager() {
        awaitSpMigrated()
        val app = RuntimeEnvironment.getApplication() as BMApplication
        val component = DaggerAppComponent2.builder().create(app) as AppComponent2
        // GiftManager gets a LiveViewModel built from the component's live room service.
        GiftManager.init(app, LiveViewModel(component.liveRoomService(), AppExecutors()))
    }

    /** Off the main thread, as Room wants. */
    private fun <T> io(block: () -> T): T = CompletableFuture.supplyAsync(block).get()

    /**
     * The main looper is idled every 20 ms until done is true or 20 s pass, so the download and
     * its callbacks can finish.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The app starts GiftManager once; so does this test, for both of its gifts. */
    @Test
    fun aGiftMissingOnTheDeviceIsDownloadedAndFoundByIdAndOneTheServerLacksIsKeptWithoutAFile() {
        val bytes = "heart animation".toByteArray()
        // The MD5 is written as lower-case hex, two digits per byte, which is the form passed as
        // M1.
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        server.live.addGift(MallAllGiftList.Gift.newBuilder().setGiftId("heart").setName("Heart").setPrice(10)
            .setGiftAnimUrl(server.putFile("heart.svga", bytes)).setM1(md5).build())
        server.live.addGift(MallAllGiftList.Gift.newBuilder().setGiftId("star").setName("Star").setPrice(10)
            .setGiftAnimUrl(server.baseUrl + "files/missing.svga").build())

        startGiftManager()
        // GiftManager calls go through io because they touch Room.
        runUntil { io { GiftManager.getGiftFile("heart") } != null }
        assertArrayEquals(bytes, io { GiftManager.getGiftFile("heart") }!!.readBytes())
        val gift = io { GiftManager.getGiftById("heart") }!!
        assertEquals("Heart", gift.name)
        // With the downloaded file matching the MD5, needsDownload reports false.
        assertEquals(false, io { GiftManager.needsDownload(gift.giftAnimUrl, md5, true) })

        assertNotNull(io { GiftManager.getGiftById("star") })
        // The star stays in the database even though its file could not be fetched.
        assertNull(io { GiftManager.getGiftFile("star") })
    }
}
