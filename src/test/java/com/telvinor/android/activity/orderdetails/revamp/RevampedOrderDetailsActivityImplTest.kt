/*
 * Checks the order-details screen as checkout leaves it. The test writes the country, a postcode,
 * a basket at r1 and a saved order straight into the order-flow component. It then opens
 * RevampedOrderDetailsActivityImpl for TO1001 with a CHECKOUT referral and reads the receipt,
 * restaurant name and loyalty banner as they load. A tap on the new-order button must start
 * CheckoutActivity for r1, empty that basket and drop the saved order.
 */
package com.telvinor.android.activity.orderdetails.revamp

import android.content.Intent
import android.widget.TextView
import com.telvinor.android.R
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.checkout.CheckoutActivity
import com.telvinor.android.deprecateddata.Product
import com.telvinor.android.deprecateddata.ProductSize
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.orderdetails.OrderDetailsReferralScreen
import com.telvinor.android.domain.placeorder.Order
import com.telvinor.android.testing.TestBackend
import com.telvinor.android.testing.waitFor
import com.telvinor.backend.BackendStandIn
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RevampedOrderDetailsActivityImplTest {

    @Test
    fun `an order just placed is shown with its receipt and nl's loyalty banner, and a new order clears it and returns to the checkout`() {
        // What checkout leaves behind once PlaceOrder has saved the order: the basket, the location and the order.
        val graph = TakeawayApplication.getOrderFlowComponent()
        graph.countryRepository().setCountry(Country(1, "nl", deliveryAreaIdLength = 4))
        graph.selectedLocationRepository().selectedLocation = SelectedLocation.Postcode("1012")
        // p1 is added twice and p2 once, each as its own Product, and the receipt is expected to
        // merge the two p1 items into one line with count 2.
        listOf("p1", "p1", "p2").forEach { id ->
            graph.basketRepository().getBasket("r1").add(Product().apply {
                name = if (id == "p1") "Pizza Margherita" else "Pizza Diavola"
                // Both sizes cost 9.50, so only the size id and the name tell the products apart.
                selectedSize = ProductSize().apply { sizeid = id; deliveryPrice = BigDecimal("9.50") }
            })
        }
        // The tracking URL points at the class's backend port. TO1001 is the key that both the
        // intent and the final getOrder use, and r1 matches the basket.
        graph.currentOrdersRepository().saveOrder(Order(null, "TO1001", "", "http://127.0.0.1:${backend.port}/track/TO1001", "", "c1", "", "r1", 0, false, null))

        val app = RuntimeEnvironment.getApplication()
        val intent = RevampedOrderDetailsActivityImpl.newIntent(app, "TO1001", OrderDetailsReferralScreen.CHECKOUT, false, false)
        val activity = Robolectric.buildActivity(RevampedOrderDetailsActivityImpl::class.java, intent).setup().get()
        val receipt = activity.findViewById<TextView>(R.id.orderDetailsReceipt)
        // The receipt fills in asynchronously, so every check on it waits until it has text.
        waitFor("the receipt") { receipt.text.isNotEmpty() }
        assertEquals("Pizzeria Napoli", activity.findViewById<TextView>(R.id.orderDetailsRestaurantName).text.toString())
        // substringBefore cuts each line at its first double space, so only the count and the
        // name, as in 2 × Pizza Margherita, are compared.
        assertEquals(listOf("2 × Pizza Margherita", "1 × Pizza Diavola"), receipt.text.lines().take(2).map { it.substringBefore("  ") })
        assertEquals(true, receipt.text.lines().last().startsWith("Total"))
        val banner = activity.findViewById<TextView>(R.id.orderDetailsLoyaltyBanner)
        waitFor("the loyalty banner") { banner.text.isNotEmpty() }
        assertEquals("Collect stamps with every order", banner.text.lines().first())

        activity.findViewById<android.view.View>(R.id.orderDetailsNewOrder).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // next for the checks below.
        waitFor("the checkout") { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(CheckoutActivity::class.java.name, next!!.component!!.className)
        assertEquals("r1", next!!.getStringExtra(CheckoutActivity.EXTRA_RESTAURANT_ID))
        // After the tap, both the r1 basket and the saved order are gone.
        assertEquals(true, graph.basketRepository().getBasket("r1").isEmpty())
        assertNull(graph.currentOrdersRepository().getOrder("TO1001"))
    }

    companion object {
        /**
         * One backend serves the class, and it must be started before the tracking URL is built.
         */
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
