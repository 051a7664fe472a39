/*
 * Robolectric tests cover paying and spending against the test backend and a fake Google Play
 * store. They check the discount dialog's display, recharges that are cancelled, paid or refused,
 * album purchases with diamonds, and the backpack lists. Each test signs in a buyer with no
 * diamonds. A recharge registers a pay config and a store product, buys through the dialog and
 * waits for the result toast, and any purchase that needs diamonds runs a recharge first. tearDown
 * unregisters the pay receiver and clears pay and store state, which are shared instances that
 * would otherwise carry over into the next test.
 */
package unnamed

import android.graphics.Paint
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import backend.TestBackend
import com.aig.pepper.proto.MallBackpackGiftShowList
import com.aig.pepper.proto.MallBackpackShowList
import com.aig.pepper.proto.UserLogin
import com.aig.pepper.proto.UserProfileInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.GooglePlayStore
import com.cuteupro.videochat.R
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.album.vo.AlbumEntity
import com.jalberex.video.chat.business.pay.CheckStandFragment
import com.jalberex.video.chat.business.pay.MemberCenterFragment
import com.jalberex.video.chat.business.pay.vo.PayTypeEnum
import com.jalberex.video.chat.business.pay.vo.ProductInfo
import com.jalberex.video.chat.business.pay.vo.ProductInfoList
import com.quavalin.ppgooglepay.GooglePayAction
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MallTest {
    private val server = TestBackend.server
    private val component = DaggerAppComponent2.builder().create(RuntimeEnvironment.getApplication() as BMApplication) as AppComponent2
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The checkout page is added at construction with commitNow, so dialogs built over it have an
     * attached fragment.
     */
    private val page = CheckStandFragment().also { activity.supportFragmentManager.beginTransaction().add(it, "page").commitNow() }

    /** The buyer, signed in with no diamonds: the server's account of the mall calls. */
    @Before
    fun signIn() {
        server.putAccount("mia", "pw", UserProfileInfo.UserProfile.newBuilder().setUid(BUYER).setUsername("Mia").build())
        awaitSpMigrated()
        awaitResult(component.userRepository().login(UserLogin.UserLoginReq.newBuilder().setAccount("mia").setPassword("pw").build()))
    }

    @After
    fun tearDown() {
        GooglePayAction.instance.unRegisterBroadcast()
        GooglePayAction.instance.clear()
        GooglePlayStore.reset()
    }

    /**
     * Idles the main looper until the latest toast reads exactly text, for up to 10 s, then
     * asserts it so a timeout fails showing the last toast.
     */
    private fun awaitToast(text: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast()?.toString() != text && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast()?.toString())
    }

    /** Buys the offer of pay config [configId] in the discount dialog, as the user does. */
    private fun buyOffer(configId: String) {
        // The dialog is shown with a single Google product and its buy button is clicked directly,
        // so no product choice is involved.
        val dialog = DiamondDiscountDialog(activity, component.rechargeViewModel(), page)
        dialog.showWithProducts(ProductInfoList(listOf(ProductInfo(configId = configId, channel = PayTypeEnum.GOOGLE.realName()))))
        dialog.binding.btnBuy.performClick()
    }

    /**
     * Registers a pay config under a fresh UUID and a matching in-app store product named after
     * the diamond count, such as diamonds_100, and returns the config id.
     */
    private fun offer(diamonds: Int): String {
        val configId = UUID.randomUUID().toString()
        server.addPayConfig(configId, "diamonds_$diamonds", diamonds)
        GooglePlayStore.addProduct("diamonds_$diamonds", BillingClient.ProductType.INAPP)
        return configId
    }

    private fun recharge(diamonds: Int) {
        // Arming the next purchase with a new token makes the store complete the buy; without it
        // the purchase ends cancelled, as the cancel test shows.
        GooglePlayStore.setNextPurchase(UUID.randomUUID().toString())
        buyOffer(offer(diamonds))
        awaitToast(activity.getString(R.string.recharge_success))
    }

    @Test
    fun theOfferShowsTheDiamondsItBuysItsPriceStruckThroughAndTheTotalToPayOnItsButton() {
        val dialog = DiamondDiscountDialog(activity, component.rechargeViewModel(), page)
        // The button shows the total with the currency symbol in front, so 4.99 becomes $4.99,
        // while the original price keeps its own text.
        dialog.showWithProducts(ProductInfoList(listOf(ProductInfo(amount = 500, moneyString = "$9.99", totalMoney = "4.99", currencySymbol = "$"))))
        dialog.binding.executePendingBindings()

        assertEquals("500", dialog.binding.tvDiamonds.text.toString())
        assertEquals("$9.99", dialog.binding.tvOriginalPrice.text.toString())
        assertTrue(dialog.binding.tvOriginalPrice.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("$4.99", dialog.binding.btnBuy.text.toString())
    }

    @Test
    fun aRechargeNothingIsBoughtForIsOrderedAndEndsCancelled() {
        val before = server.diamondsOf(BUYER)
        // The order id is cleared first, so a non-empty id afterwards proves that an order was
        // created.
        RechargePaymentManager.lastOrderId = ""
        buyOffer(offer(100))

        // No purchase was armed, so the store's buy ends cancelled and the balance does not
        // change.
        awaitToast(activity.getString(R.string.recharge_cancel))
        assertTrue(RechargePaymentManager.lastOrderId.isNotEmpty())
        assertEquals(before, server.diamondsOf(BUYER))
    }

    @Test
    fun aPaidRechargeIsValidatedAndItsDiamondsReachTheAccount() {
        val before = server.diamondsOf(BUYER)
        recharge(100)

        assertEquals(before + 100, server.diamondsOf(BUYER))
        // A validated purchase leaves a pay status of 1 and sends a refresh signal to the member
        // centre.
        assertEquals("1", RechargePaymentManager.paymentResult.payStatus)
        assertEquals("refresh", MemberCenterFragment.refreshLiveData.value)
    }

    @Test
    fun anOrderTheServerRefusesShowsItsErrorAndBuysNothing() {
        GooglePlayStore.setNextPurchase(UUID.randomUUID().toString())
        val before = server.diamondsOf(BUYER)
        // The unknown config id makes the server refuse the order with its not-found code, shown
        // in the default error text.
        buyOffer("no-such-config")

        awaitToast(activity.getString(R.string.error_code_default, BackendServer.CODE_NOT_FOUND))
        assertEquals(before, server.diamondsOf(BUYER))
    }

    /** Buys album [albumId] as its page does, confirming in the dialog; true once it is bought. */
    private fun buyAlbum(albumId: String?): () -> Boolean {
        // Only the success callback sets the flag. The returned lambda reads it later because the
        // purchase finishes asynchronously.
        var bought = false
        AlbumBuyPresenter(activity, component.diamondBuyUseCase())
            .buyAlbum(page, AlbumEntity("https://cdn.test/a.jpg", 1).apply { this.albumId = albumId }) { bought = true }
        // Confirms in the latest dialog if it has a submit button; if it has none, nothing is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmit)?.performClick()
        return { bought }
    }

    @Test
    fun anAlbumBoughtWithTooFewDiamondsShowsTheErrorAndWithEnoughItUnlocks() {
        val albumId = UUID.randomUUID().toString()
        val price = 50
        server.addAlbum(albumId, price)
        val refused = buyAlbum(albumId)
        // The buyer has 0 diamonds against a price of 50, so the refusal shows as error code 417
        // and the album stays unbought.
        awaitToast(activity.getString(R.string.error_code_default, 417))
        assertFalse(refused())
        assertFalse(server.isAlbumBought(albumId))

        // After a 100-diamond recharge the balance covers the price of 50, and it should drop by
        // exactly 50.
        recharge(100)
        val before = server.diamondsOf(BUYER)
        val bought = buyAlbum(albumId)
        val deadline = System.currentTimeMillis() + 10_000
        while (!bought() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(bought())
        assertTrue(server.isAlbumBought(albumId))
        assertEquals(before - price, server.diamondsOf(BUYER))
    }

    @Test
    fun anAlbumWithoutIdIsNotAskedFor() {
        // An album without an id is not requested from the server, and error code 2005 is shown
        // instead.
        buyAlbum(null)
        awaitToast(activity.getString(R.string.error_code_default, 2005))
    }

    @Test
    fun theBackpackListsWhatTheServerHolds() {
        val item = MallBackpackShowList.BackpackInfo.newBuilder().setId(9).setName("Sports car").setCount(1).build()
        server.addToBackpack(item)
        val repository = component.backpackRepository()
        assertTrue(item in awaitResult(repository.getBackpackShowList()).data!!.backpackInfoList)

        val gift = MallBackpackGiftShowList.GiftInfo.newBuilder().setGiftId(5).setCount(2).build()
        // A gift that has been given is not listed until receiveGift claims it; after that it
        // appears in the gift list.
        server.giveBackpackGift(gift)
        assertFalse(gift in (awaitResult(repository.getGiftShowList()).data?.giftInfoList ?: emptyList()))
        assertEquals(LoadState.SUCCESS, awaitResult(repository.receiveGift()).status)
        assertTrue(gift in awaitResult(repository.getGiftShowList()).data!!.giftInfoList)
    }

    private companion object {
        const val BUYER = 8_101L
    }
}
