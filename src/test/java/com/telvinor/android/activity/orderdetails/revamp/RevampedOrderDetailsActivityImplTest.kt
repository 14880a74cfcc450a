package com.telvinor.android.activity.orderdetails.revamp

import android.os.Looper
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvinor.android.R
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.checkout.CheckoutActivity
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.orderdetails.OrderDetailsReferralScreen
import com.telvinor.android.domain.placeorder.Order
import com.telvinor.android.repositories.user.ClientIdsRepository
import com.telvinor.android.testing.TestBackend
import com.telvinor.backend.BackendStandIn
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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
    fun `an order placed at the backend is shown and a new order returns to the checkout`() {
        val form = FormBody.Builder().add("restaurantId", "r1").add("paymentMethodId", "0").add("clientId", "c-details")
            .add("orderContents", "p1;p2").add("orderMode", "0").build()
        val placed = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${backend.port}/ws/placeorder").post(form).build())
            .execute().use { JsonParser.parseString(it.body!!.string()) as JsonObject }
        val orderNumber = placed["orderNumber"].asString
        val graph = TakeawayApplication.getOrderFlowComponent()
        graph.countryRepository().setCountry(Country(1, "nl"))
        (graph.userRepository() as ClientIdsRepository).setClientId("c-details")
        // PlaceOrder saves orders without an id; the order history's copy carries the number as its id.
        graph.currentOrdersRepository().saveOrder(
            Order(orderNumber, orderNumber, "", "", "", "c-details", "", "r1", 0, false, null)
        )

        val app = RuntimeEnvironment.getApplication()
        val intent = RevampedOrderDetailsActivityImpl.newIntent(app, orderNumber, OrderDetailsReferralScreen.ORDER_HISTORY, false, false)
        val activity = Robolectric.buildActivity(RevampedOrderDetailsActivityImpl::class.java, intent).setup().get()
        val products = activity.findViewById<TextView>(R.id.orderDetailsProducts)
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (products.text.isNotEmpty()) return@repeat
            Thread.sleep(20)
        }
        if (products.text.isEmpty()) fail("no order details shown")
        assertEquals("Pizzeria Napoli", activity.findViewById<TextView>(R.id.orderDetailsRestaurantName).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.orderDetailsOrderNumber).text.endsWith(orderNumber))
        assertEquals(listOf("Pizza Margherita", "Pizza Diavola"), products.text.lines().map { it.substringAfter("× ").substringBefore("  ") })

        graph.basketRepository().getBasket("r1").add(com.telvinor.android.deprecateddata.Product())
        activity.findViewById<android.view.View>(R.id.orderDetailsNewOrder).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(graph.basketRepository().getBasket("r1").isEmpty())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, next.component!!.className)
        assertEquals("r1", next.getStringExtra(CheckoutActivity.EXTRA_RESTAURANT_ID))
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
