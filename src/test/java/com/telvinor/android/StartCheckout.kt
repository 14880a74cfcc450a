/*
 * Drives the checkout screen end to end under Robolectric. The companion starts the backend before
 * the test and stops it afterwards. start() fills the order-flow graph's repositories, opens
 * CheckoutActivity for r1, runs the main looper until the add-voucher button is shown, and then
 * prints the visible texts that texts() collects.
 */
package com.telvinor.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvinor.android.checkout.CheckoutActivity
import com.telvinor.android.core.payment.SetSelectedPaymentMethod
import com.telvinor.android.deprecateddata.Product
import com.telvinor.android.deprecateddata.ProductSize
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.testing.TestBackend
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import com.telvinor.backend.BackendStandIn
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app: the backend stand-in, then the launcher under Robolectric for restaurant r1 with
 * a customer's country, location and basket (the host's part), and prints what the screen shows.
 * Not part of the test run; start it with `mvn -B -q test -Dtest=StartCheckout`.
 */
@RunWith(RobolectricTestRunner::class)
class StartCheckout {

    @Test
    fun start() {
        val graph = TakeawayApplication.getOrderFlowComponent()
        // Country id 1 with code "nl", the list (6, 18) and a platform name, all as Country's
        // constructor takes them.
        graph.countryRepository().setCountry(Country(1, "nl", listOf(6, 18), platformName = "Telvinor"))
        graph.selectedLocationRepository().selectedLocation = SelectedLocation.Postcode("1011")
        // One product in r1's basket, with size p1; BigDecimal("9.50") keeps the exact two-decimal
        // price.
        graph.basketRepository().getBasket("r1").add(Product().apply {
            selectedSize = ProductSize().apply { sizeid = "p1"; deliveryPrice = BigDecimal("9.50") }
        })
        // Stores payment method 0 for r1 before the activity is built, so the selection is already
        // there when checkout starts.
        runBlocking { graph.setSelectedPaymentMethod().execute(SetSelectedPaymentMethod.Parameters(0, "r1")) }
        // setup() takes the activity through create, start, resume and making it visible.
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, CheckoutActivity.intent(RuntimeEnvironment.getApplication(), "r1")).setup().get()
        val addVoucher = activity.findViewById<View>(com.telvinor.android.checkout.R.id.checkoutAddVoucherButton)
        // At most 250 rounds of 40 ms sleep, about 10 seconds plus idle time. idle() runs the
        // queued main-thread work, and the sleep gives other threads time. If the button never
        // shows, the loop simply ends and the texts are printed anyway.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (addVoucher.visibility == View.VISIBLE) break
            Thread.sleep(40)
        }
        println(texts(activity.window.decorView).joinToString("\n"))
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /**
     * Depth-first walk that skips any view that is not VISIBLE together with its whole subtree and
     * keeps non-blank TextView texts. For example, a visible layout holding a visible "Pay" and a
     * GONE "Cash" yields ["Pay"].
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
