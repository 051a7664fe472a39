/*
 * Robolectric test of LogUploader. Today's app log file is zipped and uploaded, its URL is
 * reported to the test backend, and uploads are capped at three per day. The first part waits for
 * the report and unzips what the URL serves. The second part queues two more uploads and checks
 * that a fourth leaves the stored upload time unchanged.
 */
package unnamed

import backend.TestBackend
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogUploaderTest {
    @Test
    fun theDaysLogIsZippedUploadedAndReportedThreeTimesADayAtMost() {
        val server = TestBackend.server
        awaitSpMigrated()
        // The log file name and the server's report are both keyed by the local date in yyyyMMdd
        // form.
        val today = SimpleDateFormat("yyyyMMdd").format(Date())
        File(AppConfig.appLogRoot!!).mkdirs()
        File(AppConfig.appLogRoot, "app_$today.log").writeText("started")

        LogUploader.enqueueUpload(RuntimeEnvironment.getApplication(), ImUploadState(false))

        val deadline = System.currentTimeMillis() + 10_000
        while (server.logReportOf(today) == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val url = server.logReportOf(today)
        assertNotNull(url)
        // The reported URL serves the zip, whose first entry must be the log file with its content
        // unchanged.
        ZipInputStream(ByteArrayInputStream(URL(url!!).readBytes())).use { zip ->
            assertEquals("app_$today.log", zip.nextEntry!!.name)
            assertEquals("started", zip.readBytes().decodeToString())
        }

        // Each upload the server took counts for the day; the fourth is refused before it starts.
        repeat(2) { LogUploader.enqueueUpload(RuntimeEnvironment.getApplication(), ImUploadState(false)) }
        while (AccountSession.getLogUploadCount(today) < 3 && System.currentTimeMillis() < deadline + 10_000) Thread.sleep(10)
        assertEquals(3, AccountSession.getLogUploadCount(today))
        // This is the stored start time of the last upload. A refused upload must not move it, and
        // the 5 ms sleep makes any move visible.
        val lastStarted = AppPreferences.getUploadTime()
        Thread.sleep(5)
        LogUploader.enqueueUpload(RuntimeEnvironment.getApplication(), ImUploadState(false))
        assertEquals(lastStarted, AppPreferences.getUploadTime())
    }
}
