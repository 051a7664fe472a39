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
    fun theDaysLogIsZippedUploadedAndReported() {
        val server = TestBackend.server
        awaitSpMigrated()
        val today = SimpleDateFormat("yyyyMMdd").format(Date())
        File(AppConfig.appLogRoot!!).mkdirs()
        File(AppConfig.appLogRoot, "app_$today.log").writeText("started")

        LogUploader.enqueueUpload(RuntimeEnvironment.getApplication(), ImUploadState(false))

        val deadline = System.currentTimeMillis() + 10_000
        while (server.logReportOf(today) == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val url = server.logReportOf(today)
        assertNotNull(url)
        ZipInputStream(ByteArrayInputStream(URL(url!!).readBytes())).use { zip ->
            assertEquals("app_$today.log", zip.nextEntry!!.name)
            assertEquals("started", zip.readBytes().decodeToString())
        }
    }
}
