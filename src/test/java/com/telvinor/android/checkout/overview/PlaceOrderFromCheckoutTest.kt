package com.telvinor.android.checkout.overview

import android.webkit.WebView
import android.widget.TextView
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.activity.FinishPaymentActivity
import com.telvinor.android.activity.orderdetails.revamp.RevampedOrderDetailsActivityImpl
import com.telvinor.android.checkout.CheckoutActivity
import com.telvinor.android.checkout.R
import com.telvinor.android.core.payment.SetSelectedPaymentMethod
import com.telvinor.android.deprecateddata.Product
import com.telvinor.android.deprecateddata.ProductSize
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.user.User
import com.telvinor.android.testing.TestBackend
import com.telvinor.android.testing.payOnPaymentPage
import com.telvinor.android.usecase.checkout.voucher.AddVoucher
import com.telvinor.android.testing.waitFor
import com.telvinor.backend.BackendStandIn
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PlaceOrderFromCheckoutTest {

    /**
     * The component comes from the application rather than being built here, so the repositories
     * the tests write to and read back are the ones the activity uses.
     */
    private val graph = TakeawayApplication.getOrderFlowComponent()

    /** The host's part: the country, the location, a signed-in user and a basket at r1, then the launcher. */
    private fun launch(
        paymentMethodId: Int,
        deliveryAreaId: String,
        user: User = User("anna", "anna@example.com", "tok-anna", "Anna de Vries", "0612345678")
    ): CheckoutActivity {
        // The tests pass four-character delivery-area ids such as 1011 and 1012, which match the
        // deliveryAreaIdLength of 4 set here.
        graph.countryRepository().setCountry(Country(1, "nl", listOf(6, 18), platformName = "Telvinor", deliveryAreaIdLength = 4))
        graph.selectedLocationRepository().selectedLocation = SelectedLocation.Postcode(deliveryAreaId)
        graph.userRepository().setUser(user)
        // Two products at 12.00 each, sizes p1 and p2, go into r1's basket. Less the 10 % discount
        // the tests count on, they come to 21.60, which is above the 20.00 minimum in the
        // online-payment test.
        listOf("p1", "p2").forEach { id ->
            graph.basketRepository().getBasket("r1").add(Product().apply {
                selectedSize = ProductSize().apply { sizeid = id; deliveryPrice = BigDecimal("12.00") }
            })
        }
        // The payment method is set through its use case inside runBlocking, so it is stored
        // before the activity below reads it.
        runBlocking { graph.setSelectedPaymentMethod().execute(SetSelectedPaymentMethod.Parameters(paymentMethodId, "r1")) }
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked as soon as this returns.
        return Robolectric.buildActivity(CheckoutActivity::class.java, CheckoutActivity.intent(RuntimeEnvironment.getApplication(), "r1")).setup().get()
    }

    @Test
    fun `an address check that fails shows the field's message`() {
        // Anna has no saved address in 1011, so the address stays empty.
        val activity = launch(0, "1011")
        // The failing check has to come from the click itself, because launch leaves the address
        // as it found it.
        activity.findViewById<TextView>(R.id.checkoutPlaceOrderButton).performClick()
        val result = activity.findViewById<TextView>(R.id.checkoutPlaceOrderErrorText)
        // The text is polled rather than read at once, since the test waits for it to be filled
        // after the click.
        waitFor("the error") { result.text.isNotEmpty() }
        // Only the first line is compared, so the error text may carry further lines below it
        // without failing the test.
        assertEquals("Please enter your street and house number.", result.text.lines().first())
    }

    @Test
    fun `an order paid in cash is placed and completed`() {
        // Bart has no allowance, so the order stays cash; his saved address is in 1012.
        val activity = launch(0, "1012", User("bart", "bart@example.com", "tok-bart", "Bart Jansen", "0687654321"))
        activity.findViewById<TextView>(R.id.checkoutPlaceOrderButton).performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line can still take it.
        waitFor("the order details") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RevampedOrderDetailsActivityImpl::class.java.name, next.component?.className)
        // The !! makes the test fail here if the order-details intent has no order number.
        val orderNumber = next.getStringExtra("order_number")!!
        // The order number must be TO followed only by digits.
        assertEquals(true, Regex("TO\\d+").matches(orderNumber))
        // The placed order must also be stored under that number in currentOrdersRepository, tied
        // to restaurant r1.
        assertEquals("r1", graph.currentOrdersRepository().getOrder(orderNumber)?.restaurantId)
    }

    @Test
    fun `an order that the voucher covers in full is placed without a payment page`() {
        // Payment method 6 is selected at launch, before the voucher is added.
        val activity = launch(6, "1012", User("bart", "bart@example.com", "tok-bart", "Bart Jansen", "0687654321"))
        // 11.00 and 12.00 less 10 %, 3.50 delivery and the 0.10 bag: 24.30, which GIFT25's 25.00 covers.
        graph.basketRepository().getBasket("r1").first().selectedSize.deliveryPrice = BigDecimal("11.00")
        runBlocking { graph.addVoucher().execute(AddVoucher.Parameters("r1", "GIFT25")) }
        activity.findViewById<TextView>(R.id.checkoutPlaceOrderButton).performClick()
        waitFor("the order details") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RevampedOrderDetailsActivityImpl::class.java.name, next.component?.className)
        // The stored order's payment method id is 13, not the 6 selected at launch.
        assertEquals(13, graph.currentOrdersRepository().getOrder(next.getStringExtra("order_number")!!)?.paymentMethodId)
    }

    @Test
    fun `an order paid online goes on to the payment screen once it reaches the minimum`() {
        // Anna's saved address is in 1012, so the form is filled from it.
        val activity = launch(3, "1012")
        // One pizza at 12.00 less 10 % stays under 1012's minimum of 20.00.
        val basket = graph.basketRepository().getBasket("r1")
        // The second product (p2) is taken out and kept, so it can be put back later.
        val diavola = basket.removeAt(1)
        activity.findViewById<TextView>(R.id.checkoutPlaceOrderButton).performClick()
        val error = activity.findViewById<TextView>(R.id.checkoutPlaceOrderErrorText)
        waitFor("the error") { error.text.isNotEmpty() }
        // Unlike the address test, the whole text is compared here, so it must be this single
        // message.
        assertEquals("The minimum order amount has not been reached yet.", error.text)
        // Putting p2 back brings the basket to 21.60, which reaches the minimum, so the second
        // click goes on to payment.
        basket.add(diavola)
        activity.findViewById<TextView>(R.id.checkoutPlaceOrderButton).performClick()
        // The provider's page opens in the app; the link it returns with goes on to the payment screen.
        waitFor("the payment page") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The WebView is looked up inside the dialog, not in the activity.
        val page = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webview)
        // payOnPaymentPage is given the last URL the page loaded and returns the link that the
        // assertions below expect.
        val link = payOnPaymentPage(shadowOf(page).lastLoadedUrl)
        // A true result from shouldOverrideUrlLoading means the app handles the link itself
        // instead of loading it in the WebView.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link.toString()))
        val next = shadowOf(activity).nextStartedActivity
        // Class name and data are compared as one pair, so a failure shows both.
        assertEquals(FinishPaymentActivity::class.java.name to link, next.component?.className to next.data)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
