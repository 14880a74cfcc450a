package com.telvinor.android.usecase.checkout.voucher

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.deprecateddata.Product
import com.telvinor.android.deprecateddata.ProductSize
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.user.User
import com.telvinor.android.state.checkout.voucher.VoucherError
import com.telvinor.android.testing.TestBackend
import com.telvinor.android.util.Result
import com.telvinor.backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class AddVoucherTest {

    private val graph = TakeawayApplication.getOrderFlowComponent().apply {
        countryRepository().setCountry(Country(1, "nl"))
        basketRepository().getBasket("r1").add(Product().apply {
            selectedSize = ProductSize().apply { sizeid = "p1"; deliveryPrice = BigDecimal("9.50") }
        })
    }

    private fun add(code: String, restaurantId: String = "r1") =
        runBlocking { graph.addVoucher().execute(AddVoucher.Parameters(restaurantId, code)) }

    @Test
    fun `an accepted code is kept for the restaurant until it is removed`() = runBlocking {
        assertEquals("GIFT25", (add("GIFT25") as Result.Success).value.code)
        assertEquals("GIFT25", (graph.getVoucher().execute(GetVoucher.Parameters("r1")) as Result.Success).value.code)
        graph.voucherRepository().removeVoucher("r1")
        assertTrue(graph.getVoucher().execute(GetVoucher.Parameters("r1")) is Result.Error)
    }

    @Test
    fun `the backend's refusals map to their voucher errors`() {
        graph.userRepository().user = User("anna", "anna@example.com", "tok-anna")
        fun error(code: String, restaurantId: String = "r1") = (add(code, restaurantId) as Result.Error).cause
        assertTrue(error("NOPE") is VoucherError.InvalidCode)
        assertEquals(2020, (error("OLD2020") as VoucherError.Expired).expiryDate.get(java.util.Calendar.YEAR))
        assertEquals(2099, (error("FUTURE") as VoucherError.NotValidYet).validFrom.get(java.util.Calendar.YEAR))
        assertTrue(error("GONE") is VoucherError.NoneRemaining)
        assertTrue(error("WELCOME5") is VoucherError.NewCustomersOnly)
        assertTrue(error("EMPTY") is VoucherError.NoCredit)
        assertEquals("Pizza Diavola", (error("DIAVOLA") as VoucherError.MissingRequiredProduct).missingProductName)
        assertEquals("Frituur De Hoek", (error("HOEK") as VoucherError.InvalidRestaurant).requiredRestaurantName)
        graph.userRepository().user = User("bart", "bart@example.com", "tok-bart")
        assertTrue(error("ONCE") is VoucherError.AlreadyUsed)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
