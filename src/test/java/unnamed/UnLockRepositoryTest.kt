/*
 * Checks UnLockRepository, built by hand from AppModule's Retrofit and mall service, against the
 * test backend. With no coupon, unlocking item 7 fails with CODE_NO_COUPON and is not remembered.
 * After one coupon is added, the unlock succeeds and isUnlock(7) turns true.
 */
package unnamed

import backend.BackendServer
import backend.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnLockRepositoryTest {

    @Test
    fun unlockTakesACouponAndIsRememberedAndAServerCodeComesBackAsFailure() = runBlocking {
        val server = TestBackend.server
        val module = AppModule()
        val repository = UnLockRepository(module.provideMallApiService(module.provideRetrofit()))

        var failedCode: Int? = null
        // onSuccess would set 0 and onFailure sets the server's code, so failedCode shows which
        // branch ran.
        val failed = repository.unLock(7).onSuccess { failedCode = 0 }.onFailure { code, _, _ -> failedCode = code }
        assertTrue(failed is ApiFail)
        assertEquals(BackendServer.CODE_NO_COUPON, failedCode)
        assertFalse(repository.isUnlock(7))

        server.addUnlockCoupons(1)
        assertTrue(repository.unLock(7) is ApiSuccess)
        assertTrue(repository.isUnlock(7))
    }
}
