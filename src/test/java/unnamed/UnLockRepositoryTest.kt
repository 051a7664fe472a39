package unnamed

import backend.BackendServer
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
    fun unlockIsRememberedAndAServerCodeComesBackAsFailure() = runBlocking {
        System.getProperty(ApiHosts.BASE_URL_PROPERTY)
            ?: System.setProperty(ApiHosts.BASE_URL_PROPERTY, BackendServer.start().baseUrl)
        val module = AppModule()
        val repository = UnLockRepository(module.provideMallApiService(module.provideRetrofit()))

        assertFalse(repository.isUnlock(7))
        assertTrue(repository.unLock(7) is ApiSuccess)
        assertTrue(repository.isUnlock(7))

        var failedCode: Int? = null
        val failed = repository.unLock(0).onSuccess { failedCode = 0 }.onFailure { code, _, _ -> failedCode = code }
        assertTrue(failed is ApiFail)
        assertEquals(BackendServer.CODE_INVALID_PARAM, failedCode)
    }
}
