/*
 * Shows a centered discount offer dialog for a diamond product and starts a purchase when its buy
 * button is pressed. A caller opens it through showWithProducts, which binds the first product,
 * subscribes to the pay-success event and then shows the dialog, while dismiss unsubscribes. The
 * buy handler writes the product and purchase settings into RechargePaymentManager before choosing
 * between the checkout screen and a direct payment.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import com.jalberex.video.chat.base.BaseFragment
import com.jalberex.video.chat.business.pay.CheckStandActivity
import com.jalberex.video.chat.business.pay.vo.ProductInfoList
import com.jalberex.video.chat.business.recharge.RechargeViewModel
import com.jalberex.video.chat.databinding.DialogDiscountDiamondBinding
import com.cuteupro.videochat.R
import com.jeremyliao.liveeventbus.LiveEventBus

class DiamondDiscountDialog(context: Context, val viewModel: RechargeViewModel, val fragment: BaseFragment) :
    Dialog(context, R.style.dialog) {

    /**
     * Inflated when the dialog is built, so showWithProducts can bind data before onCreate runs
     * and attaches this root as content.
     */
    val binding =
        DialogDiscountDiamondBinding.inflate(LayoutInflater.from(context))

    /**
     * Stays null until showWithProducts sets it, and while it is null the buy button does nothing.
     */
    var productInfo: ProductInfoList? = null

    /**
     * Kept in a field so dismiss can remove the same instance that showWithProducts registered;
     * any pay-success event closes the dialog.
     */
    private val payObserver = Observer<String> {
        onPaySuccess(it)
    }

    /**
     * The isShowing check keeps a late event from dismissing a dialog that is already closed.
     */
    private fun onPaySuccess(@Suppress("UNUSED_PARAMETER") type: String) {
        if (isShowing) dismiss()
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dismiss()
    }

    private fun onBuyClick(@Suppress("UNUSED_PARAMETER") v: View) {
        productInfo?.let {
            // The payment manager holds shared state, so each field it reads for this purchase is
            // set here before either payment path starts.
            val diamondType = RechargePaymentManager.TYPE_FIRST
            RechargePaymentManager.prePayEntity.setProductInfoEntity(it)
            RechargePaymentManager.diamondType = diamondType
            RechargePaymentManager.requestCount = 418

            RechargePaymentManager.rechargeType = RechargePaymentManager.RechargeType.DIAMOND
            Analytics.reportEvent(
                "intercept_click", "2",
                RechargePaymentManager.baseProductChannel, extra2 = 418
            )


            // More than one product opens the checkout screen to pick one; a single product, or a
            // null list counted as size 0, pays directly through the view model.
            if ((it.pList?.size ?: 0) > 1) {
                launchActivity(context, CheckStandActivity::class.java)
            } else
                RechargePaymentManager.startPayment(viewModel, fragment, false)
        }
    }

    /**
     * The close button and pay success both end here, which releases the observer registered with
     * observeForever.
     */
    override fun dismiss() {
        super.dismiss()
        LiveEventBus
            .get("event_name_pay_success", String::class.java)
            .removeObserver(payObserver)
    }


    /**
     * Use this instead of show, because it alone sets productInfo and subscribes to the pay event.
     * Only the first product is bound to the layout, even when pList holds several.
     */
    fun showWithProducts(payInfoList: ProductInfoList) {
        productInfo = payInfoList
        if (!payInfoList.pList.isNullOrEmpty()) {
            payInfoList.pList?.get(0)?.let { binding.setProductInfo(it) }
        }
        LiveEventBus
            .get("event_name_pay_success", String::class.java)
            .observeForever(payObserver)

        super.show()
    }


    override fun show() {
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature has to come before setContentView below, since Android rejects feature
        // requests once content has been added.
        val window = window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.requestFeature(Window.FEATURE_NO_TITLE)
        // With width MATCH_PARENT, the 24 dp padding on each side keeps the content off the screen
        // edges inside the transparent window.
        window.decorView.setPadding(ResourceProvider.dpToPx(24), 0, ResourceProvider.dpToPx(24), 0)
        val wl = window.attributes
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.gravity = Gravity.CENTER

        window.attributes = wl
        setContentView(binding.root)
        Analytics.reportEvent("intercept_arrive", "2", extra2 = 418)

        binding.run {
            ivClose.setOnClickListener(::onCloseClick)
            tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            btnBuy.setOnClickListener(::onBuyClick)
            val anim =
                AnimationUtils.loadAnimation(root.context, R.anim.anim_auto_rotate)
            // A linear interpolator keeps the repeating rotation at a constant speed instead of
            // easing at each cycle.
            anim.interpolator = LinearInterpolator()
            ivRotate.startAnimation(anim)
        }
    }

    companion object {
        fun create(context: Context, viewModel: RechargeViewModel, fragment: BaseFragment): DiamondDiscountDialog {
            return DiamondDiscountDialog(context, viewModel, fragment)
        }
    }
}
