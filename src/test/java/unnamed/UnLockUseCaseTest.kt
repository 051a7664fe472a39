package unnamed

import backend.BackendServer
import backend.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnLockUseCaseTest {
    @Test
    fun unlockWithNoTicketLeftIsRefused() = runBlocking {
        TestBackend.server
        val module = AppModule()
        val useCase = UnLockUseCase(UnLockRepository(module.provideMallApiService(module.provideRetrofit())))

        assertFalse(useCase.hasFreeTicket())
        var code = 0
        useCase.unLockChat(31).onFailure { failed, _, _ -> code = failed }
        assertEquals(BackendServer.CODE_NO_COUPON, code)
        assertFalse(useCase.isUnLock(31))
    }
}
