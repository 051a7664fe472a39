/*
 * Exercises the princess intro-video screen end to end: recording, uploading to the shared test
 * server, and showing the review status. The activity hosts the fragment in android.R.id.content.
 * A click on the upload button starts RecordRewardActivity for a result, and the test answers with
 * video and cover paths. Because the upload finishes off the main thread, the test polls the main
 * looper until the status view appears. It then checks that the server holds the same bytes and
 * that the local cover file has been removed.
 */
package com.jalberex.video.chat.business.mine.princess.upload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.TestBackend
import com.cuteupro.videochat.R
import com.jalberex.video.chat.business.album.publish.VideoPublishFragment
import com.jalberex.video.chat.business.mine.vo.PrincessGradeAndMediaEntity
import com.jalberex.video.chat.business.record.reward.RecordRewardActivity
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrincessUploadVideoTest {
    /** The tests of a run share the server; the others expect no intro video on it. */
    @After
    fun tearDown() = TestBackend.server.clearMedia()

    @Test
    fun recordedVideoIsUploadedAndItsReviewStatusShown() {
        // The bare access initialises the TestBackend object and its server before the activity is
        // built and starts making requests.
        TestBackend.server
        val app = RuntimeEnvironment.getApplication()
        // All four permissions are granted up front, because the test expects the click below to
        // launch the recorder directly.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
        )
        // An empty entity stands for a princess with no video yet, which is why the label reads
        // record_video and the status view starts out GONE.
        val intent = Intent(app, PrincessUploadVideoActivity::class.java).putExtra("entity", PrincessGradeAndMediaEntity())
        val activity = Robolectric.buildActivity(PrincessUploadVideoActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PrincessUploadVideoFragment
        assertEquals(app.getString(R.string.record_video), page.binding.tvUpload.text.toString())
        assertEquals(View.GONE, page.binding.tvStatus.visibility)

        page.binding.btnUpload.performClick()
        // nextStartedActivityForResult takes the recorder launch off the shadow's queue, and its
        // intent is passed back to receiveResult so the result matches that request.
        val recorder = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RecordRewardActivity::class.java.name, recorder.component!!.className)
        // The video holds 4096 bytes cycling through every byte value, so comparing it with the
        // download checks the whole content rather than just its length.
        val video = File(app.cacheDir, "record.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val cover = File(app.cacheDir, "record.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(
            recorder, Activity.RESULT_OK,
            Intent().putExtra(VideoPublishFragment.KEY_VIDEO_PATH, video.path).putExtra(VideoPublishFragment.KEY_COVER_PATH, cover.path)
        )

        // The loop idles the main looper every 5 ms for up to 10 s until tvStatus becomes visible.
        // If the deadline passes, the assertions below fail on the old state.
        val deadline = System.currentTimeMillis() + 10_000
        while (page.binding.tvStatus.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(app.getString(R.string.mine_in_review), page.binding.tvStatus.text.toString())
        assertEquals(app.getString(R.string.update_video), page.binding.tvUpload.text.toString())
        // albumEntity.url comes back from the server. Reading it over URL downloads the stored
        // file from the test server for a byte-by-byte comparison with the recording.
        assertArrayEquals(video.readBytes(), URL(page.albumEntity!!.url).readBytes())
        // The upload flow deletes the cover file once it is done.
        assertFalse(cover.exists())
    }
}
