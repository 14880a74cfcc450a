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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class AddVoucherTest {

    /**
     * This runs for each new test instance, and so before every test method.
     */
    private val graph = TakeawayApplication.getOrderFlowComponent().apply {
        countryRepository().setCountry(Country(1, "nl"))
        basketRepository().getBasket("r1").add(Product().apply {
            selectedSize = ProductSize().apply { sizeid = "p1"; deliveryPrice = BigDecimal("9.50") }
        })
    }

    /**
     * runBlocking is needed here because the test method itself is not a coroutine.
     */
    private fun add(code: String, restaurantId: String = "r1") =
        runBlocking { graph.addVoucher().execute(AddVoucher.Parameters(restaurantId, code)) }

    @Test
    fun `the backend's refusals map to their voucher errors`() {
        graph.userRepository().user = User("anna", "anna@example.com", "tok-anna")
        // The cast fails the test if a voucher is accepted.
        fun error(code: String) = (add(code) as Result.Error).cause
        // For anna, the code WELCOME5 is expected to be refused as NewCustomersOnly.
        assertTrue(error("WELCOME5") is VoucherError.NewCustomersOnly)
        // The user is switched before the next code, so ONCE is tried as bart.
        graph.userRepository().user = User("bart", "bart@example.com", "tok-bart")
        assertTrue(error("ONCE") is VoucherError.AlreadyUsed)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
