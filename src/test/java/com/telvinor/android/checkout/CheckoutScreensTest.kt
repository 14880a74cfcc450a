package com.telvinor.android.checkout

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.deprecateddata.Product
import com.telvinor.android.deprecateddata.ProductSize
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.testing.TestBackend
import com.telvinor.android.ui.widget.PaymentMethodCardView
import com.telvinor.backend.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import com.telvinor.android.core.payment.SetSelectedPaymentMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CheckoutScreensTest {

    private val graph = TakeawayApplication.getOrderFlowComponent()

    /** The host's part: the country, the location and a basket at r1, then the launcher. */
    private fun launch(vararg sizeIds: String = arrayOf("p1", "p2")): CheckoutActivity {
        graph.countryRepository().setCountry(Country(1, "nl", listOf(6, 18), platformName = "Telvinor"))
        graph.selectedLocationRepository().selectedLocation = SelectedLocation.Postcode("1011")
        (graph.userRepository() as com.telvinor.android.repositories.user.ClientIdsRepository).clientId = "guest-1"
        sizeIds.forEach { id ->
            graph.basketRepository().getBasket("r1").add(Product().apply {
                selectedSize = ProductSize().apply { sizeid = id; deliveryPrice = BigDecimal("12.00") }
            })
        }
        runBlocking { graph.setSelectedPaymentMethod().execute(SetSelectedPaymentMethod.Parameters(0, "r1")) }
        return Robolectric.buildActivity(CheckoutActivity::class.java, CheckoutActivity.intent(RuntimeEnvironment.getApplication(), "r1")).setup().get()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    private fun CheckoutActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `the overview shows the payment cards and opens the selection`() {
        val activity = launch()
        waitFor("the add-voucher button") { activity.findViewById<View>(R.id.checkoutAddVoucherButton).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.checkoutChangePaymentMethodButton).performClick()
        waitFor("the list") { activity.findViewById<RecyclerView>(R.id.paymentMethodSelectionList).adapter!!.itemCount > 0 }
        assertEquals(R.id.paymentMethodSelectionDestination, activity.navController.currentDestination?.id)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
