package unnamed

import backend.TestBackend
import com.aig.pepper.proto.CountryList
import com.jalberex.video.chat.BMApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiscoverRepoTest {
    private fun country(code: String, status: Int = 1) =
        CountryList.Country.newBuilder().setCode(code).setName(code).setStatus(status).build()

    @Test
    fun countryListMergesAllTheRecommendedAndAllCountries() = runBlocking {
        val server = TestBackend.server
        server.addCountry(country("IN"))
        server.addCountry(country("BR"), recommended = true)
        server.addCountry(country("XX", status = 0))
        val repo = (DaggerAppComponent2.builder().create(RuntimeEnvironment.getApplication() as BMApplication) as AppComponent2).discoverRepo()

        val list = repo.getCountryList()

        assertEquals(listOf(null, "BR", "IN"), list.map { it.code })
        assertEquals("All", list[0].name)
        assertEquals("Brazil", list[1].name)
        assertEquals(UserResHelper.getCountryFlagRes("BR"), list[1].flagRes)
    }
}
