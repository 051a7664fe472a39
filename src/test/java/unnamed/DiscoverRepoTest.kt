/*
 * Covers two DiscoverRepo calls against the test server. getCountryList combines an "All" entry,
 * the recommended countries and the remaining countries, and drops disabled ones. The second test
 * signs in an account of user type 2 and checks that the card list comes back unpaged.
 */
package unnamed

import backend.TestBackend
import com.aig.pepper.proto.CountryList
import com.aig.pepper.proto.UserLogin
import com.aig.pepper.proto.UserProfileInfo
import com.jalberex.video.chat.BMApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiscoverRepoTest {
    /**
     * Each country's name is its code, and its status defaults to 1.
     */
    private fun country(code: String, status: Int = 1) =
        CountryList.Country.newBuilder().setCode(code).setName(code).setStatus(status).build()

    @Test
    fun countryListMergesAllTheRecommendedAndAllCountries() = runBlocking {
        val server = TestBackend.server
        server.addCountry(country("IN"))
        server.addCountry(country("BR"), recommended = true)
        // Status 0 marks a country that the assertions expect to be left out.
        server.addCountry(country("XX", status = 0))
        val repo = (DaggerAppComponent2.builder().create(RuntimeEnvironment.getApplication() as BMApplication) as AppComponent2).discoverRepo()

        val list = repo.getCountryList()

        // "All" comes first with a null code, then the recommended BR, then IN. XX is gone, and BR
        // is not listed twice.
        assertEquals(listOf(null, "BR", "IN"), list.map { it.code })
        assertEquals("All", list[0].name)
        // The server sent "BR" as the name, so "Brazil" is filled in by the app from the code.
        assertEquals("Brazil", list[1].name)
        assertEquals(UserResHelper.getCountryFlagRes("BR"), list[1].flagRes)
    }

    @Test
    fun anAccountOfType2SignedInGetsTheRecommendedUsersInPlaceOfTheLiveCards() = runBlocking {
        val server = TestBackend.server
        // User type 2 on the signed-in account is what selects the recommended-user path.
        server.putAccount("tia", "pw", UserProfileInfo.UserProfile.newBuilder().setUid(8_401L).setUserType(2).build())
        server.putProfile(UserProfileInfo.UserProfile.newBuilder().setUid(8_402L).setUsername("Host").build())
        // The host is live in country "ZZ", which the card request filters on.
        server.startLive(8_402L, "ZZ")
        awaitSpMigrated()
        val component = DaggerAppComponent2.builder().create(RuntimeEnvironment.getApplication() as BMApplication) as AppComponent2
        awaitResult(component.userRepository().login(UserLogin.UserLoginReq.newBuilder().setAccount("tia").setPassword("pw").build()))

        // The live cards are paged (page 2 of one card is empty); the recommended users are not.
        val cards = component.discoverRepo().getCardListData(2, 1, "ZZ") as ApiResponse

        // The host still appears even though page 2 of one card would be empty when paged.
        assertEquals(listOf(8_402L), cards.body.map { it.uid })
    }
}
