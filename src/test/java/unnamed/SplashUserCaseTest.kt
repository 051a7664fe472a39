package unnamed

import android.os.Looper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashUserCaseTest {
    @Test
    fun cachedBannerIsShownAndTheNextOneScheduled() {
        awaitSpMigrated() // the start's migration runs first
        "token".putMmkvValue("userToken")
        AppPreferences.saveSplashBanners(
            """[{"bannerId":7,"images":"http://img/7","gotoType":"1","jump":"a","gotoUri":"videochat://x"},
               {"bannerId":9,"images":"http://img/9","gotoType":"1","jump":"b","gotoUri":""}]"""
        )
        AppPreferences.saveSplashBannerShownId(7)
        // Only a file at banner 7's cache path is needed here; it holds text, not image data.
        File(BannerImageCache.getImagePath(7)).apply { parentFile?.mkdirs(); writeText("png") }

        val useCase = SplashUserCase()
        assertTrue(useCase.tryShowCachedBanner())
        // tryShowCachedBanner answers at once, but bannerData is read only after the main looper
        // has run what was posted.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("videochat://x", useCase.bannerData.value?.gotoUri)
        assertEquals(9L, AppPreferences.getSplashBannerLastShowId())
    }
}
