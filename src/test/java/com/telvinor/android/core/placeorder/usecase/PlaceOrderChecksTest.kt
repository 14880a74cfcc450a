package com.telvinor.android.core.placeorder.usecase

import com.google.firebase.analytics.FirebaseAnalytics
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.checkout.overview.CheckoutOverviewViewModel
import com.telvinor.android.core.checkout.form.personaldetails.validator.EmailAddressValidator
import com.telvinor.android.core.checkout.form.personaldetails.validator.FullNameValidator
import com.telvinor.android.core.checkout.form.personaldetails.validator.PhoneNumberValidator
import com.telvinor.android.core.payment.SetSelectedPaymentMethod
import com.telvinor.android.deprecateddata.Product
import com.telvinor.android.deprecateddata.ProductSize
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordertime.UnavailableProduct
import com.telvinor.android.domain.placeorder.OrderPlacementError
import com.telvinor.android.domain.placeorder.OrderPlacementError.PostcodeChangeConfirmationRequired
import com.telvinor.android.domain.user.User
import com.telvinor.android.testing.TestBackend
import com.telvinor.android.testing.waitFor
import com.telvinor.android.util.Result
import com.telvinor.backend.BackendStandIn
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlaceOrderChecksTest {

    private val graph = TakeawayApplication.getOrderFlowComponent()

    /**
     * Builds a basket product with one size; the name stays null unless given, and the
     * availability error reports unavailable products by this name.
     */
    private fun product(id: String, price: String, name: String? = null) = Product().apply {
        this.name = name
        selectedSize = ProductSize().apply { sizeid = id; deliveryPrice = BigDecimal(price) }
    }

    /** The overview prefills the page for [area] before it places: with an empty basket nothing is placed. */
    private fun prefillAt(area: String) {
        // The location is set before the view model is created and asked to place, so the prefill
        // runs for this area, and the selected location stays at this area afterwards.
        graph.selectedLocationRepository().selectedLocation = SelectedLocation.Postcode(area)
        val overview = graph.viewModelFactory().create(CheckoutOverviewViewModel::class.java)
        overview.setRestaurantId("r1")
        overview.placeOrder()
        // Polls until the view model publishes any error, which marks the end of the attempt;
        // which error it is does not matter here.
        waitFor("prefilling $area") { overview.orderPlacementError.value != null }
    }

    private fun selectPaymentMethod(id: Int) =
        runBlocking { graph.setSelectedPaymentMethod().execute(SetSelectedPaymentMethod.Parameters(id, "r1")) }

    @Test
    fun `each check fails with its own error until the order is placed and saved`() = runBlocking {
        graph.countryRepository().setCountry(Country(1, "nl", listOf(6, 18), platformName = "Telvinor", deliveryAreaIdLength = 4))
        // Carla's saved address, Kalverstraat 92 in 1012 PH, is filed under area 1011.
        graph.userRepository().setUser(User("carla", "carla@example.com", "tok-carla", "Carla Bos", "0611122233"))
        // Prefilling 1012 and then 1011 leaves 1011 selected while the saved address lies in 1012,
        // which sets up the postcode check further down.
        prefillAt("1012")
        prefillAt("1011")
        val basket = graph.basketRepository().getBasket("r1")
        // Marked unavailable now, but the availability check only reports it once the form,
        // postcode and order-time checks pass.
        val tiramisu = product("p3", "5.00", "Tiramisu").apply { available = false }
        basket.add(product("p2", "12.00"))
        basket.add(tiramisu)
        val placeOrder = graph.placeOrder()
        var params = PlaceOrder.Parameters("r1")
        // Reads params on every call, so the copies made below change what later calls send; a
        // Success here fails with a ClassCastException.
        suspend fun error() = (placeOrder.execute(params) as Result.Error).cause

        // Personal details.
        graph.personalDetailsRepository().setEmailAddress("carla@example")
        // Form carries one result per validator; only the email is rejected, so the full name and
        // phone stay VALID.
        assertEquals(OrderPlacementError.Validation.Form(setOf(FullNameValidator.Validation.VALID,
            EmailAddressValidator.Validation.ERROR_INVALID_FORMAT, PhoneNumberValidator.Validation.VALID)), error())
        graph.personalDetailsRepository().setEmailAddress("carla@example.com")

        // The address is valid (r1 delivers to 1012 too), but its postcode lies in another area than 1011.
        // The location has no coordinates, so the address is geocoded first (recalculate_coordinates_nl).
        assertEquals(PostcodeChangeConfirmationRequired("Pizzeria Napoli", "1012 PH", true,
            PostcodeChangeConfirmationRequired.DeliveryCostChange(BigDecimal("2.50"), BigDecimal("3.50")),
            PostcodeChangeConfirmationRequired.MinimumOrderValueChange(BigDecimal("15.00"), BigDecimal("20.00"))), error())
        // The geocoding step logs this event, with the two coordinates joined by a comma in its
        // coordinates parameter.
        val fallback = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.last()
        assertEquals("has_used_geolocation_fallback", fallback.first)
        assertEquals("52.3695,4.8913", fallback.second!!.getString("coordinates"))
        // Selecting the address's own area answers the confirmation, so the next call gets past
        // the postcode check.
        graph.selectedLocationRepository().selectedLocation = SelectedLocation.Postcode("1012")

        assertEquals(OrderPlacementError.Validation.OrderTimeNotSelected, error())
        // Giving ASAP passes the order-time selection check and exposes the unavailable product.
        params = params.copy(pickupDeliveryTime = "ASAP")

        assertEquals(OrderPlacementError.Validation.OrderTime(setOf(UnavailableProduct("Tiramisu", ""))), error())
        basket.remove(tiramisu)

        // 12.00 less the 10% pizza discount stays under 1012's minimum of 20.00.
        assertEquals(OrderPlacementError.Validation.MinimumOrderValue("Pizzeria Napoli", BigDecimal("20.00")), error())
        // With two 12.00 products the 10% discount leaves 24.00 - 2.40 = 21.60, which meets the
        // 20.00 minimum.
        basket.add(product("p2", "12.00"))

        // Carla's saved PayPal needs her password.
        selectPaymentMethod(18)
        // Method 18 with no password in params stops at the password check.
        assertEquals(OrderPlacementError.RecurringPaymentAuthenticationRequired(18), error())

        // Google Pay is no saved method, so it gets past the password and needs its data.
        selectPaymentMethod(30)
        // 2 x 12.00 less 10%, 3.50 delivery and the 0.10 bag.
        assertEquals(OrderPlacementError.GooglePayDataRequired("1", "nl", BigDecimal("25.20"), "EUR", "Telvinor"), error())

        selectPaymentMethod(18)
        // With method 18 and its password, the same params pass every check, and the result's
        // order number then finds the saved order.
        params = params.copy(recurringPaymentPassword = "carla-pw")
        val status = (placeOrder.execute(params) as Result.Success).value
        assertEquals(true, status.isSuccessfulRecurringPayment)
        val saved = graph.currentOrdersRepository().getOrder(status.orderNumber)!!
        // The stored order holds restaurant r1 and the street of the prefilled saved address.
        assertEquals("r1" to "Kalverstraat 92", saved.restaurantId to saved.deliveryAddress?.streetAndHouseNumber?.text)
    }

    @Test
    fun `the location keeps its coordinates when geocoding finds nothing`() = runBlocking {
        graph.countryRepository().setCountry(Country(1, "nl", listOf(6, 18), platformName = "Telvinor", deliveryAreaIdLength = 4))
        // Bart's saved address is Spui 21 in 1012, which geocoding does not know.
        graph.userRepository().setUser(User("bart", "bart@example.com", "tok-bart", "Bart Jansen", "0687654321"))
        prefillAt("1012")
        // Unlike the first test, this location already has coordinates; when geocoding returns
        // nothing, these are the ones logged, with success false.
        graph.selectedLocationRepository().selectedLocation = SelectedLocation.Postcode("1012", 52.37, 4.89)
        // Two 12.00 products, 21.60 after the 10% discount, clear the 20.00 minimum of area 1012.
        repeat(2) { graph.basketRepository().getBasket("r1").add(product("p2", "12.00")) }
        selectPaymentMethod(0)
        assertTrue(graph.placeOrder().execute(PlaceOrder.Parameters("r1", pickupDeliveryTime = "ASAP")) is Result.Success)
        // Takes the last event with that name; last throws if none was logged, which fails the
        // test.
        val fallback = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.last { it.first == "has_used_geolocation_fallback" }
        assertEquals("52.37,4.89" to false, fallback.second!!.getString("coordinates") to fallback.second!!.getBoolean("success"))
    }

    companion object {
        private lateinit var backend: BackendStandIn

        /**
         * Started before the first test and stopped after the last, so both tests share one
         * backend.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
